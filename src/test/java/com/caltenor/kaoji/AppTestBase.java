package com.caltenor.kaoji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Data;
import stubserver.State;
import stubserver.StubServer;

/**
 * Starts the stand-in server once (the app reads its address from "kaoji.server" when the
 * application is created) and drives the main looper while the app talks to it.
 */
public abstract class AppTestBase {
    protected static StubServer server;
    /** The screens the test opened, oldest first; closed after the test. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("kaoji.server", server.baseUrl());
    }

    /**
     * The host makes a new Application for each test, while ARouter is initialised once per
     * process and keeps the first one: route each test's navigation through its own.
     */
    @Before
    public void routeThroughThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Each test starts with the server's seed accounts and data files and no sessions, as the app starts logged out. */
    @Before
    public void freshServerState() {
        State.get().reset();
        Data.clear();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 30 s pass (a loaded machine is slow). */
    protected static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 30 s");
            }
            looper.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Closes the screens the test opened, newest first, as the system would. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    /** Opens a screen of type for intent (null: none) as the system would, and lets it settle. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /**
     * Opens the screen the app asked for last (Robolectric records started intents instead of
     * opening them), as the system would, and returns it.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent peekStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs phone in the way the app does after a log-in answer (LoginManager), with a session the
     * stand-in server opened; the screens the app starts for it are dropped.
     */
    protected static State.Account loggedInAs(String phone) {
        State.Account a = State.get().byPhone(phone);
        UserProfile profile = new UserProfile();
        profile.setPhone(phone);
        profile.setUserId(a.uid);
        UserLoginResp resp = new UserLoginResp();
        resp.setProfile(profile);
        resp.setSessId(State.get().openSession(a));
        LoginListener done = new LoginListener();
        EventBus.getInstance().register(done);
        try {
            LoginManager.getInstance().onLoginResponse(resp);
            waitFor(() -> done.seen);
        } finally {
            EventBus.getInstance().unregister(done);
        }
        idle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** The log-in event LoginManager posts once the main page is entered. */
    public static final class LoginListener {
        volatile boolean seen;

        public void onEventMainThread(LoginEvent event) {
            seen = true;
        }
    }

    /** The text of the last toast (the app's toasts are a layout with the message view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return "";
        }
        TextView message = toast.getView().findViewById(R.id.message);
        return message == null ? "" : message.getText().toString();
    }


    /** The first view of type under root (depth first), or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view under v showing exactly text, or null. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** v, once the screen laid it out with a size a person can tap (performClick alone reaches a view of height 0). */
    protected static View laidOut(View v) {
        if (v == null || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("not laid out: " + v);
        }
        return v;
    }

    /** Where v lies on screen, once laid out. */
    protected static Rect rect(View v) {
        int[] at = new int[2];
        laidOut(v).getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether a and b, laid out, share a row on screen: their heights overlap. */
    protected static boolean inOneRow(View a, View b) {
        Rect ra = rect(a), rb = rect(b);
        return ra.bottom > rb.top && ra.top < rb.bottom;
    }

    /** Whether v, laid out, is at least 24 dp high: a button a finger hits, not a dot. */
    protected static boolean buttonSized(View v) {
        return laidOut(v).getHeight() >= 24 * v.getResources().getDisplayMetrics().density;
    }

    /** The body of a GET of url (an error status throws). */
    protected static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Lets the time pass that the app's click throttles wait for (they read the wall clock). */
    protected static void later() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The activity the app shows now. */
    protected static Activity topActivity() {
        return com.caltenor.afdl.util.CurrentActivity.getInstance().getActivity();
    }

    /** Every text screen a shows, in layout order. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        visibleTexts(a.getWindow().getDecorView(), out);
        return out;
    }

    /** Every text the screen shows, in layout order. */
    protected static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}

package com.caltenor.kaoji.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.base.session.LoginManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import stubserver.TaskEndpoints;

/** Opens the screens of the tasks and media part as the app starts them, and reads what they show. */
public abstract class MediaTestBase extends AppTestBase {
    protected static final String PHONE = "13800000001";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void prepareHost() throws Exception {
        // ARouter keeps the Application of the first test; navigation must start from this one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // each test starts from a user who did nothing yet
        TaskEndpoints.forget();
        State.Account a = State.get().byPhone(PHONE);
        a.teacherId = 0;
        a.danmakuService = false;
        a.columns.clear();
    }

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

    /** Logs PHONE in as the app does on a log-in answer, with a session the server opened. */
    protected static State.Account logIn() {
        State.Account a = State.get().byPhone(PHONE);
        UserProfile profile = new UserProfile();
        profile.setPhone(PHONE);
        profile.setUserId(a.uid);
        UserLoginResp resp = new UserLoginResp();
        resp.setProfile(profile);
        resp.setSessId(State.get().openSession(a));
        LoginManager.getInstance().onLoginResponse(resp);
        waitFor(() -> SessionManager.getInstance().isLoggedIn());
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Opens the screen the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    protected static String startedName() {
        Intent i = peekStarted();
        return i == null ? "" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        visibleTexts(a.getWindow().getDecorView(), out);
        return out;
    }
}

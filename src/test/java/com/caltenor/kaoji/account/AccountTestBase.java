package com.caltenor.kaoji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.afdl.views.dialog.ProcessingDialog;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.caltenor.kaoji.utils.sound.SoundEffectManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import app.action.ActionDispatcher;
import stubserver.State;

/** Opens the app's screens as its routes and server actions do, and reads what they show. */
public abstract class AccountTestBase extends AppTestBase {
    @Before
    public void startClean() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the server's messages are shown at most once a second; each test starts a fresh second
        Preferences.getInstance().putLong(ApiRequestHandler.ALERT_TIME__KEY, 0);
        // the host plays no sounds: the user has sound effects off
        SoundEffectManager.getInstance().updateSoundEffectEnableState(false);
        // each test starts logged out
        SessionManager.getInstance().reset();
        // a tap on a row view that was never attached leaves ButterKnife's debounce shut (its
        // reopening waits for the view to be attached); open it
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** Requests still on their way (a log-in's push id) reach the server before the next test resets it. */
    @After
    public void awaitRequests() {
        Dispatcher calls = ((OkHttpClient) ApiFactory.getInstance().getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** Runs a server "page" action for route, then opens the screen the app started. */
    protected <T extends Activity> T route(String route) {
        ActionBean action = new ActionBean();
        action.setType("page");
        action.setAction_target(route);
        action.setParams("{}");
        ActionDispatcher.dispatchAction(action, 0);
        return startNext();
    }

    /** Opens a screen the way its own caller in the app does (no route leads to it). */
    protected <T extends Activity> T openScreen(Class<T> type) {
        return open(type, null);
    }

    /** The class names of the screens the app has started since the last look. */
    protected static List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = nextStarted()) != null; ) {
            names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    /** Types into a field, which the screen lays out across its width with a hint saying what goes in it. */
    protected static void type(Activity a, int id, String text) {
        TextView field = (TextView) laidOut(a.findViewById(id));
        assertEquals(a.getWindow().getDecorView().getWidth(), field.getWidth());
        assertTrue(field.getHint() != null && field.getHint().length() > 0);
        field.setText(text);
        idle();
    }

    /** A tap; clicks are debounced until the main looper runs, so it runs after each. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A view of a's window showing exactly text, or null. */
    protected static View viewWithText(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The first list of a's window. */
    protected static ListView list(Activity a) {
        return (ListView) first(a.getWindow().getDecorView(), ListView.class);
    }

    /** The position of the first list item whose toString-able value matches, or -1. */
    protected static int position(ListView list, java.util.function.Predicate<Object> item) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o != null && item.test(o)) {
                return i;
            }
        }
        return -1;
    }

    /** A tap on the list item at position, as the list reports it. */
    protected static void tapItem(ListView list, int position) {
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Taps the row or button that shows text (the nearest clickable view holding it). */
    protected static void tapText(Activity a, String text) {
        View v = viewWithText(a, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(a));
        }
        laidOut(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AbsListView) {
                // a list row: the list handles the tap
                AbsListView list = (AbsListView) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                idle();
                return;
            }
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A progress dialog was shown and none shows now: the spinner started and ended around the requests. */
    protected static boolean spinnerEnded() {
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProcessingDialog || d instanceof YueGanLoading) {
                if (d.isShowing()) {
                    return false;
                }
                shown = true;
            }
        }
        return shown;
    }

    /** Every toast shown so far, oldest first. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
            if (message != null) {
                out.add(message.getText().toString());
            }
        }
        return out;
    }

    /** The session the app sends (for calls a test makes to the server as the app). */
    protected static String appSession() {
        return ApiFactory.getInstance().getSessionId();
    }

    protected static State.Account account(String phone) {
        return State.get().byPhone(phone);
    }
}

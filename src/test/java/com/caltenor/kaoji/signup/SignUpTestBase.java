package com.caltenor.kaoji.signup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.caltenor.kaoji.AppTestBase;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.account.AccountTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.State;

/** Exam sign-up screens: the server form's rows, its pickers, and registrations made at the stand-in. */
public abstract class SignUpTestBase extends AccountTestBase {
    static final String PHONE = "13800000001";

    /** The phone of the account the test logged in last (posts to the stand-in are its). */
    private static String current = PHONE;

    protected static State.Account loggedInAs(String phone) {
        current = phone;
        return AppTestBase.loggedInAs(phone);
    }

    /** Logs in an account of its own (made at the stand-in on first use), for a test needing a fresh state. */
    static void loggedInAsNew(String phone) {
        if (account(phone) == null) {
            State.get().addAccount(phone, "123456", "考生" + phone.substring(7));
        }
        loggedInAs(phone);
    }

    /** The row (input or selector) of the server form titled title, or null. */
    static View row(Activity a, String title) {
        View t = find(a.getWindow().getDecorView(), title);
        return t == null ? null : (View) t.getParent();
    }

    static void fill(Activity a, String title, String text) {
        ((EditText) row(a, title).findViewById(R.id.et_content)).setText(text);
        idle();
    }

    /** Opens the selector's picker and confirms the choice it offers first. */
    static void pickFirst(Activity a, String title) {
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            tap(laidOut(row(a, title).findViewById(R.id.parent)));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** Waits until a shows text; on timeout the failure lists what it shows. */
    static void waitForText(Activity a, String text) {
        try {
            waitFor(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown: " + texts(a));
        }
    }

    /** Fails unless top and below are laid out and top ends where below starts or higher on the screen. */
    static void above(View top, View below) {
        assertTrue(rect(top).bottom <= rect(below).top);
    }

    /** Forgets the screens and system requests (permissions) the app has asked to start so far. */
    static void forgetStarted() {
        while (nextStarted() != null) {
            // dropped
        }
    }

    /** Signs the logged-in user up for piano level 1 at the stand-in (as the form does), returning the exam id. */
    static long registered(String name) throws Exception {
        String body = "{\"stuName\":{\"name\":\"" + name + "\"},\"idCard\":{\"name\":\"11010520000101123X\"},"
                + "\"mobile\":{\"name\":\"13800000002\"},\"major\":{\"id\":\"piano\",\"name\":\"钢琴\"},"
                + "\"level\":{\"id\":\"piano-1\",\"name\":\"一级\"}}";
        String answer = post("index/exam/music/register", body);
        return Long.parseLong(answer.replaceAll("(?s).*\"examId\":(\\d+).*", "$1"));
    }

    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        State.Account user = account(current);
        c.setRequestProperty("userid", String.valueOf(user.uid));
        c.setRequestProperty("sessid", State.get().openSession(user));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}

package com.caltenor.kaoji.orders;

import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.account.AccountTestBase;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserProfile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.Data;
import stubserver.State;

/** A fresh account of the stand-in server for each test, logged in, with its exam registrations. */
public abstract class OrdersTestBase extends AccountTestBase {
    private static int accounts;

    @Before
    public void clicksEnabled() throws Exception {
        // ButterKnife blocks every click until the main looper runs after one; a test that ended
        // in between must not block the next one's clicks
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void dropDataOverrides() {
        Data.clear();
    }

    /** Hears the app's log-in event. */
    public static class LoginListener {
        boolean loggedIn;

        public void onEventMainThread(LoginEvent event) {
            loggedIn = true;
        }
    }

    /**
     * Logs in a new account as the app does after a log-in answer, so the test sees only the
     * registrations and identity it makes; the screens the log-in opens are dropped.
     */
    protected static State.Account newUser() {
        String phone = String.format("1360000%04d", ++accounts);
        State.Account a = State.get().addAccount(phone, "123456", "考生" + accounts);
        UserProfile profile = new UserProfile();
        profile.setPhone(phone);
        profile.setUserId(a.uid);
        UserLoginResp resp = new UserLoginResp();
        resp.setProfile(profile);
        resp.setSessId(State.get().openSession(a));
        LoginListener listener = new LoginListener();
        EventBus.getInstance().register(listener);
        LoginManager.getInstance().onLoginResponse(resp);
        waitFor(() -> listener.loggedIn);
        EventBus.getInstance().unregister(listener);
        startedScreens();
        return a;
    }

    /** Registers the logged-in user for piano grade 1 through the server's sign-up call; its exam id. */
    protected static long register(String student) throws Exception {
        JsonObject form = JsonParser.parseString("{\"stuName\":{\"name\":\"" + student + "\"},"
                + "\"idCard\":{\"name\":\"11010519491231002X\"},\"mobile\":{\"name\":\"13800000001\"},"
                + "\"major\":{\"id\":\"piano\",\"name\":\"钢琴\"},\"level\":{\"id\":\"piano-1\",\"name\":\"一级\"}}").getAsJsonObject();
        return post("index/exam/music/register", form).getAsJsonObject("data").get("examId").getAsLong();
    }

    /** A call to the stand-in server with the app's session. */
    protected static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("sessid", appSession());
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        return JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}

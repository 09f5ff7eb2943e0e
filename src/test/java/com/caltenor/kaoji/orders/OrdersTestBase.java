package com.caltenor.kaoji.orders;

import com.caltenor.kaoji.account.AccountTestBase;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.State;

/** A fresh account of the stand-in server for each test, logged in, with its exam registrations. */
public abstract class OrdersTestBase extends AccountTestBase {
    private static int accounts;

    /** Whether a request's progress was shown and has ended (it starts before the request, ends after the answer). */
    protected static boolean loadingEnded() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof YueGanLoading)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof YueGanLoading && d.isShowing());
    }

    /** Logs in a new account, so the test sees only the registrations and identity it makes. */
    protected static State.Account newUser() {
        String phone = String.format("1360000%04d", ++accounts);
        State.Account a = State.get().addAccount(phone, "123456", "考生" + accounts);
        loggedInAs(phone);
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

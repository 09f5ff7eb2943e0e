// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), written from the project's calls only.
// QQ is not on this machine: sign-in answers as QQ does for this install's QQ user (an openid and
// access token kept in the app's preferences, so the server sees the same QQ user each time), and
// a share ends with the SDK's "QQ not installed" error; no QQ screen is opened, so no activity
// result belongs to the SDK.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String PREFS = "qq_standin";
    /** QQ's tokens hold for 90 days. */
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return signIn(activity, listener);
    }

    public int reAuth(Activity activity, String scope, IUiListener listener) {
        return signIn(activity, listener);
    }

    /** The user signs in: QQ's answer (ret 0, openid, access_token, expires_in) for this install's QQ user. */
    private int signIn(Context context, final IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("openid")) {
            prefs.edit().putString("openid", hex()).putString("access_token", hex()).apply();
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", prefs.getString("openid", ""));
            answer.put("access_token", prefs.getString("access_token", ""));
            answer.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            handler.post(() -> listener.onComplete(answer));
        }
        return 0;
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
        }
    }

    public void releaseResource() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}

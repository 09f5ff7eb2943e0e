// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), written from the project's calls only.
// QQ is not on this machine: sign-in ends as it does when the user closes it (onCancel) and a
// share ends with the SDK's "QQ not installed" error; no QQ screen is opened, so no activity
// result belongs to the SDK.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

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
        return cancel(listener);
    }

    public int reAuth(Activity activity, String scope, IUiListener listener) {
        return cancel(listener);
    }

    private int cancel(final IUiListener listener) {
        if (listener != null) {
            handler.post(listener::onCancel);
        }
        return 0;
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

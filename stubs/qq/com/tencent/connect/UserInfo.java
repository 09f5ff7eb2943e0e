// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), written from the project's calls only.
// The profile comes from QQ's servers, which this machine cannot reach: the request ends with a
// network error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public static final int ERROR_NETWORK = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(new UiError(ERROR_NETWORK, "network is unavailable", null)));
        }
    }
}

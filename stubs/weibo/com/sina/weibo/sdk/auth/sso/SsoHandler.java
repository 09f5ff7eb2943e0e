// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), written from the project's calls only.
// The Weibo app is not on this machine, and the web sign-in needs the network: authorize ends as
// it does when the user closes the sign-in, with onCancel.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        if (listener != null) {
            handler.post(listener::onCancel);
        }
    }

    /** No Weibo screen was opened, so no activity result belongs to this handler. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Base for a platform handler: SnsManager.register calls setup once with the platform's
 * ShareConfig, then routes login, share, their activity results and release to it. AUTH and SHARE
 * are what login and share return, and SnsManager.login hands the AUTH value back to its caller.
 * The static app icon and its bytes are shared by all handlers and filled by SnsManager at
 * registration.
 */
package com.caltenor.afdl.sns.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.caltenor.afdl.sns.ShareConfig;
import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.listener.SnsShareCallback;

public abstract class SnsHandler<AUTH, SHARE> {
    /**
     * app icon
     */
    public static Bitmap appIcon;
    public static byte[] appIconBytes;

    public Context context;
    public String appId;
    public AUTH auth;
    public SHARE share;

    /**
     * Only context and appId are kept; scope, redirect url and secret are not stored.
     */
    private void init(Context context, String appId, String scope, String redirectUrl, String appSecret) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * 登陆
     */
    public abstract AUTH login(Activity activity, SnsShareCallback callback);

    /**
     * Avoid every one forgot set app id
     */
    protected void checkAppId() {
        // A null or empty appId, as when setup never ran, throws an unchecked RuntimeException.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("please set your app id first");
        }
    }

    public void setup(Context context, ShareConfig shareConfig) {
        this.init(context, shareConfig.getAppId(), shareConfig.getScope(), shareConfig.getRedirectUrl(), shareConfig.getAppSecret());
    }

    /**
     * 接收登陆结果
     */
    public abstract void onLoginResult(int requestCode, int resultCode, Intent data, SnsShareCallback callback);

    /**
     * 接收分享结果
     */
    public abstract void onShareResult(int requestCode, int resultCode, Intent data);

    /**
     * 分享
     */
    public abstract SHARE share(Activity activity, ShareData data, ShareCallback callback);

    /**
     * 释放资源
     */
    public abstract void release();
}

/*
 * Singleton that connects the igexin push SDK to one app listener. init stores the listener, then
 * registers this module's push service and intent service with the SDK. onRegisterIdReceived and
 * onMessageReceived pass events on to that listener whenever one is set.
 */
package com.caltenor.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class JPushManager {
    private static JPushManager ourInstance = new JPushManager();
    /**
     * Written by onRegisterIdReceived but never read in this class, since getRegisterId asks the
     * SDK instead.
     */
    private String mRegisterId = "";
    private PushReceiverListener mPushReceiverListener;

    public static JPushManager getInstance() {
        return ourInstance;
    }

    private JPushManager() {
    }

    public void init(Context context, PushReceiverListener pushReceiverListener) {
        mPushReceiverListener = pushReceiverListener;
        //注册SDK账户
        PushManager.getInstance().initialize(context, GPushService.class);
        PushManager.getInstance().registerPushIntentService(context, JPushMessageReceiver.class);
    }

    public void onRegisterIdReceived(String registerId) {
        mRegisterId = registerId;
        // The id is stored even when no listener is set, and only the notification is dropped.
        if (mPushReceiverListener != null)
            mPushReceiverListener.onRegisterIdReceived(registerId);
    }

    public void onMessageReceived(String title, String desc, String messageId) {
        if (mPushReceiverListener != null) {
            mPushReceiverListener.onMessageReceived(title, desc, messageId);
        }
    }

    public String getRegisterId(Context context) {
        // Reads the client id from the SDK on every call rather than returning mRegisterId.
        return PushManager.getInstance().getClientid(context);
    }

}

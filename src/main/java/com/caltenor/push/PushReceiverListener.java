/*
 * Callbacks through which JPushManager hands push registration ids and messages to the app.
 */
package com.caltenor.push;

public interface PushReceiverListener {
    void onRegisterIdReceived(String registerId);

    void onMessageReceived(String title, String desc, String messageId);
}

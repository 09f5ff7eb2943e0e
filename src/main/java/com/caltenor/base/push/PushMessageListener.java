/*
 * Receives push service callbacks. A new client id makes LoginManager upload the push id and is
 * logged, while incoming messages are only logged with their task and message ids.
 */
package com.caltenor.base.push;

import com.caltenor.base.session.LoginManager;
import com.caltenor.push.PushListener;
import com.orhanobut.logger.Logger;

public class PushMessageListener implements PushListener {

    @Override
    public void onClientIdReceived(String clientId) {
        LoginManager.getInstance().uploadPushId();
        Logger.w("JPush onRegisterIdReceived "+clientId);
    }

    @Override
    public void onMessageReceived(String taskId, String message, String messageId) {
        Logger.w("JPush onMessageReceived "+taskId +" message "+message + " id "+messageId);
    }
}

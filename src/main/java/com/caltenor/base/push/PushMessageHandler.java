/*
 * Push callbacks: when a registration id arrives, the user profile update is triggered, and the
 * body and id of each received message are logged and passed to the push message manager.
 */
package com.caltenor.base.push;

import com.caltenor.base.module.account.LoginHelper;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.push.PushReceiverListener;
import com.orhanobut.logger.Logger;

public class PushMessageHandler implements PushReceiverListener {
    @Override
    public void onRegisterIdReceived(String registerId) {
        LoginHelper.getInstance().onUserProfileUpdate();
        Logger.i("JPush onRegisterIdReceived " + registerId);
    }

    @Override
    public void onMessageReceived(String title, String message, String id) {
        Logger.i("JPush onMessageReceived " + title + " message " + message + " id " + id);
        // The title is only logged; the manager gets just the body and the id.
        PushMessageManager.getInstance().addNewMessage(message, id);
    }


}

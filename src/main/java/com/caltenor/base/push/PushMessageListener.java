package com.caltenor.base.push;

import com.caltenor.base.session.LoginManager;
import com.caltenor.push.PushListener;
import com.orhanobut.logger.d;

public class PushMessageListener implements PushListener {

    @Override
    public void onClientIdReceived(String clientId) {
        LoginManager.getInstance().uploadPushId();
        d.d("JPush onRegisterIdReceived "+clientId);
    }

    @Override
    public void onMessageReceived(String type, String title, String message) {
        d.d("JPush onMessageReceived "+type +" message "+title + " id "+message);
    }
}

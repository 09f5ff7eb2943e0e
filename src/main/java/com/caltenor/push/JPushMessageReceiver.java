package com.caltenor.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

/**
 * Receives push callbacks. Only the client id and transmitted payloads are forwarded to
 * JPushManager; everything else is logged or ignored.
 */
public class JPushMessageReceiver extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.d("onReceiveOnlineState " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset.
        String message = new String(gtTransmitMessage.getPayload());
        Logger.d("onReceiveMessageData " + message);

        // The title is passed as an empty string rather than null.
        JPushManager.getInstance().onMessageReceived("", message, gtTransmitMessage.getMessageId());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // This is dropped if JPushManager.init has not yet set a listener.
        JPushManager.getInstance().onRegisterIdReceived(clientId);
        Logger.d("onReceiveClientId " + clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.d("onReceiveOnlineState " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Logger.d("onReceiveCommandResult " + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}

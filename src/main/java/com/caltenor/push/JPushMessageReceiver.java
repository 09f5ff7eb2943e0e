package com.caltenor.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.d;

/**
 * Receives push callbacks. Only the client id and transmitted payloads are forwarded to
 * PushHelper; everything else is logged or ignored.
 */
public class JPushMessageReceiver extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {
        d.a("onReceiveOnlineState " + i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset.
        String message = new String(gtTransmitMessage.getPayload());
        d.a("onReceiveMessageData " + message);

        // The task id is passed as an empty string rather than null.
        PushHelper.getInstance().notifyMessage("", message, gtTransmitMessage.getMessageId());
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        // This is dropped if PushHelper.init has not yet set a listener.
        PushHelper.getInstance().notifyClientId(s);
        d.a("onReceiveClientId " + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        d.a("onReceiveOnlineState " + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        d.a("onReceiveCommandResult " + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}

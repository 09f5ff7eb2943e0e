/*
 * Singleton that starts the push SDK and relays client ids and messages to the one PushListener
 * set by init; before init runs, notify calls are dropped.
 */
package com.caltenor.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class PushHelper {
    private static PushHelper instance = new PushHelper();
    private PushListener listener;
    private PushHelper(){}

    public static PushHelper getInstance(){
        return instance;
    }

    public void init(Context context, PushListener listener){
        this.listener=listener;
        PushManager.getInstance().initialize(context);
    }

    public String getClientId(Context context){
        return PushManager.getInstance().getClientid(context);
    }

    public void notifyMessage(String taskId,String message,String messageId){
        // Read once into a local so the null check and the call use the same listener.
        PushListener current = listener;
        if(current!=null){
            current.onMessageReceived(taskId, message, messageId);
        }
    }

    public void notifyClientId(String clientId){
        PushListener current = listener;
        if(current!=null){
            current.onClientIdReceived(clientId);
        }
    }
}

// Stand-in for the Getui push SDK (com.igexin.sdk), written from the project's calls only.
// This machine has no push service: initialize gives the app a client id (kept in its
// preferences, like a real install's), tells the registered GTIntentService about it, and
// deliverTransmitMessage (stand-in only) lets a test hand that service a pass-through message.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_standin";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private String clientId;
    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialize(context, null);
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        announceClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        intentServiceClass = serviceClass;
        announceClientId();
    }

    /** The client id, or null before initialize. */
    public String getClientid(Context context) {
        return clientId;
    }

    private void announceClientId() {
        if (clientId == null || intentServiceClass == null) return;
        final String cid = clientId;
        handler.post(() -> {
            GTIntentService service = newService();
            if (service == null) return;
            service.onReceiveServicePid(appContext, Process.myPid());
            service.onReceiveClientId(appContext, cid);
        });
    }

    /** Stand-in only: hands the registered service a message, as the push service would. */
    public boolean deliverTransmitMessage(String taskId, String messageId, byte[] payload) {
        GTIntentService service = newService();
        if (service == null) return false;
        service.onReceiveMessageData(appContext, new GTTransmitMessage(taskId, messageId, payload));
        return true;
    }

    private GTIntentService newService() {
        if (intentServiceClass == null || appContext == null) return null;
        try {
            return intentServiceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}

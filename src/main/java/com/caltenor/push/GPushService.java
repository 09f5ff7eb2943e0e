package com.caltenor.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service the Getui SDK runs in the app's process (passed to PushManager.initialize and
 * declared in the manifest); the SDK does its work there, so nothing binds to it.
 */
public class GPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

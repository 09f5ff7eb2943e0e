/*
 * Single shared listener for network changes; when the connection type changes, it checks the
 * Wi-Fi state through the application context.
 */
package com.caltenor.base.utils;

import com.caltenor.afdl.utils.net.NetWorkChangedListener;
import com.caltenor.afdl.utils.net.NetworkStatusManager;
import com.caltenor.config.MApplication;

public class ConnectionWatchDog implements NetWorkChangedListener {
    private static ConnectionWatchDog ourInstance = new ConnectionWatchDog();

    public static ConnectionWatchDog getInstance() {
        return ourInstance;
    }

    private ConnectionWatchDog() {
    }

    @Override
    public void onConnectionTypeChanged(String oldType, String newType) {
        if (!NetworkStatusManager.isWifi(MApplication.getAppContext())) {
        }
    }

    @Override
    public void onConnectionLoss() {
    }
}

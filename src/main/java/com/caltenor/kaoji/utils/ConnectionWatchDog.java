/*
 * Singleton network listener that asks LoginHelper to refresh the user profile whenever the
 * connection type changes while a user is logged in; connection loss does nothing.
 */
package com.caltenor.kaoji.utils;

import com.caltenor.afdl.utils.net.NetWorkChangedListener;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.account.LoginHelper;

public class ConnectionWatchDog implements NetWorkChangedListener {
    private static ConnectionWatchDog ourInstance = new ConnectionWatchDog();

    public static ConnectionWatchDog getInstance() {
        return ourInstance;
    }

    private ConnectionWatchDog() {
    }

    /**
     * 网络发生改变的回调
     */
    @Override
    public void onConnectionTypeChanged(String networkType, String oldNetworkType) {
        // Both network type arguments are ignored, so any change triggers the refresh.
        if (AccountManager.getInstance().isLogined()) {
            LoginHelper.getInstance().onUserProfileUpdate();
        }
    }

    @Override
    public void onConnectionLoss() {

    }
}

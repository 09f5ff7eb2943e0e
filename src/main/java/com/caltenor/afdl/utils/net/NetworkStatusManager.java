/*
 * Classifies the active connection that ConnectivityManager reports, using its type and, for
 * mobile, its subtype. A single eagerly created instance keeps the application context from the
 * latest getNetworkState or isWifi call. isNetworkActivied takes no context of its own and relies
 * on one of those calls having happened first.
 */
package com.caltenor.afdl.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state from ConnectivityManager: 1 = 2G, 2 = 3G, 3 = 4G, 999 = Wi-Fi, 0 = another
 * connected type, -1 = no connection.
 */
public class NetworkStatusManager {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_OTHER = 0;
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    public static final int NETWORK_WIFI = 999;

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static NetworkStatusManager ourInstance = new NetworkStatusManager();

    /**
     * Application context kept from the last call that passed one; isNetworkActivied() reads it.
     */
    private Context mContext;

    public static NetworkStatusManager getInstance() {
        return ourInstance;
    }

    private NetworkStatusManager() {
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager yields null, which callers treat the same as having no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public int getNetworkState(Context context) {
        // Stored before the check, so isNetworkActivied works even when this call reports no
        // connection.
        mContext = context.getApplicationContext();
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_OTHER;
        }
        // The subtypes listed count as 2G and LTE counts as 4G; every other mobile subtype,
        // unknown ones included, counts as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_3G;
        }
    }

    /**
     * False until a context has been seen by getNetworkState or isWifi.
     */
    public boolean isNetworkActivied() {
        if (mContext == null) {
            return false;
        }
        NetworkInfo info = getActiveNetworkInfo(mContext);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        // Though static, it writes the singleton's context, so calling it also makes
        // isNetworkActivied usable.
        ourInstance.mContext = context.getApplicationContext();
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

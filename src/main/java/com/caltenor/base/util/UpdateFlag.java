/*
 * Keeps one shared instance whose markAppUpdated stores true in Preferences under a fixed key,
 * recording that the app has been updated.
 */
package com.caltenor.base.util;

import android.content.Context;

import com.caltenor.afdl.util.Preferences;

/**
 * APP是否更新过的标识
 */
public class UpdateFlag {
    private static UpdateFlag instance = new UpdateFlag();
    private String updateKey = "IS_APP_UPDATE_KEY";//是否更新过app的标识key

    private UpdateFlag() {
    }

    public static UpdateFlag getInstance() {
        return instance;
    }

    public void markAppUpdated(Context context) {
        Preferences.getInstance().putBoolean(updateKey,true);
    }
}

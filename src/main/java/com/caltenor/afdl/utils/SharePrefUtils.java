/*
 * Process-wide wrapper over one SharedPreferences file chosen by init, which must run before any
 * put, get or remove. Every write goes through the single Editor created at init. Each put or
 * remove commits synchronously at once, so the value is persisted before the call returns. Calling
 * init again switches all later calls to the new file.
 */
package com.caltenor.afdl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences帮助类
 */
public class SharePrefUtils {
    private SharedPreferences sps;
    private SharedPreferences.Editor editor;
    private static String DEFAULT_SHARED_PREF_NAME = "caltenor-afdl";

    private static SharePrefUtils ourInstance = new SharePrefUtils();

    private SharePrefUtils() {
    }

    public static SharePrefUtils getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, String spName) {
        // A null or empty name falls back to the default file name. MODE_PRIVATE limits the file
        // to this app.
        sps = context.getSharedPreferences(TextUtils.isEmpty(spName) ? DEFAULT_SHARED_PREF_NAME : spName, Context.MODE_PRIVATE);
        editor = sps.edit();
    }

    public void put(String key, String v) {
        editor.putString(key, v);
        editor.commit();
    }

    public void put(String key, int v) {
        editor.putInt(key, v);
        editor.commit();
    }

    public void put(String key, boolean v) {
        editor.putBoolean(key, v);
        editor.commit();
    }

    public void put(String key, float v) {
        editor.putFloat(key, v);
        editor.commit();
    }

    public void put(String key, long v) {
        editor.putLong(key, v);
        editor.commit();
    }

    /**
     * The second argument is returned when the key is absent. If the key holds a value of another
     * type, the SharedPreferences getter throws ClassCastException.
     */
    public int get(String key, int v) {
        return sps.getInt(key, v);
    }

    public String get(String key, String v) {
        return sps.getString(key, v);
    }

    public boolean get(String key, boolean v) {
        return sps.getBoolean(key, v);
    }

    public float get(String key, float v) {
        return sps.getFloat(key, v);
    }

    public long get(String key, long v) {
        return sps.getLong(key, v);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}

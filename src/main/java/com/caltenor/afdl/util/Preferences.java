/*
 * Wraps one SharedPreferences file in a shared instance. init or initWithName must run before any
 * get or put, since all of them use the prefs and editor it sets; a null or empty name picks the
 * default file. Each put stores one value and commits it at once.
 */
package com.caltenor.afdl.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 描述：Preferences
 */
public class Preferences {
    private static String defaultName = "caltenor-afdl";
    private static Preferences instance = new Preferences();
    private SharedPreferences prefs;
    /**
     * One editor, made at init, is reused for every put.
     */
    private SharedPreferences.Editor editor;

    private Preferences() {
    }

    public static Preferences getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void init(Context context) {
        initWithName(context, null);
    }

    public void initWithName(Context ctx, String name) {
        String fileName = name;
        if (TextUtils.isEmpty(fileName)) {
            fileName = defaultName;
        }
        prefs = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Calling init again replaces both, switching to the new file.
        editor = prefs.edit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously, unlike apply; its success flag is discarded.
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}

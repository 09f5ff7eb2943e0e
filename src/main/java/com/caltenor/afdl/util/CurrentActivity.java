/*
 * Holds one activity reference in a process-wide instance, set and read by callers, and compares
 * candidates against it by identity.
 */
package com.caltenor.afdl.util;

import android.app.Activity;

/**
 * 描述：CurrentActivity
 */
public class CurrentActivity {
    private static CurrentActivity instance = new CurrentActivity();
    private Activity activity;

    private CurrentActivity() {

    }

    public static CurrentActivity getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isCurrent(Activity activity) {
        // Null on either side counts as not current, even when both are null.
        if (activity == null || this.activity == null) {
            return false;
        }

        if (this.activity == activity) {
            return true;
        } else {
            return false;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}

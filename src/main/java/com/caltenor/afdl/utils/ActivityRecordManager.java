package com.caltenor.afdl.utils;

import android.app.Activity;

/**
 * Holds only the last activity passed in; nothing clears it unless setCurActivity(null) is called.
 */
public class ActivityRecordManager {
    private static ActivityRecordManager ourInstance = new ActivityRecordManager();
    private Activity mActivity;

    public static ActivityRecordManager getInstance() {
        return ourInstance;
    }

    private ActivityRecordManager() {
    }

    public void setCurActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getCurActivity() {
        return mActivity;
    }

    /**
     * Compares by identity, and is false whenever either side is null.
     */
    public boolean isTopActivity(Activity activity) {
        return activity != null && mActivity != null && mActivity == activity;
    }
}

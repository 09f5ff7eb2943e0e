/*
 * Singleton that remembers one Activity recorded by callers, and reports CurrentActivity's
 * activity when none has been recorded.
 */
package com.caltenor.afdl.utils;

import android.app.Activity;

import com.caltenor.afdl.util.CurrentActivity;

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

    /**
     * Screens that do not record themselves here are found as the current activity.
     */
    public Activity getCurActivity() {
        return mActivity != null ? mActivity : CurrentActivity.getInstance().getActivity();
    }

    public boolean isTopActivity(Activity activity) {
        // Compares by reference with the recorded activity only. When nothing is recorded it
        // returns false, even if the fallback in getCurActivity would return the same activity.
        return activity != null && mActivity != null && mActivity == activity;
    }
}

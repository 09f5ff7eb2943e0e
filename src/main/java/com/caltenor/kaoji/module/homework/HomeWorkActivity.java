/*
 * Titled screen that hosts the homework list fragment; the static enter opens it from whichever
 * activity is current.
 */
package com.caltenor.kaoji.module.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class HomeWorkActivity extends TBaseTitleBarActivity {
    @Override
    public void initTitleActivityView(Bundle savedInstanceState) {
        setTitle2(R.string.TxtHomeWork);
        // Only on a fresh start: after recreation the restored fragment is reused, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new HomeWorkFragment2());
        }
    }

    public static void enter() {
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(activity, HomeWorkActivity.class);
        activity.startActivity(intent);
    }

}

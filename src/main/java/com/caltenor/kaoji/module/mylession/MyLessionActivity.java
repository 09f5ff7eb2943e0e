/*
 * Hosts the downloads screen without its own title bar and sends back presses to the column player
 * first.
 */
package com.caltenor.kaoji.module.mylession;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;

public class MyLessionActivity extends TBaseTitleBarActivity {
    @Override
    public void initTitleActivityView(Bundle savedInstanceState) {
        hideTitleBar();
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new MyLessionContainerFramgment());
        }
    }

    @Override
    public void onBackPressed() {
        // A true return means the player handled back, so the activity stays open.
        if (!ColumnPlayerManager.getInstance().onBackPress()) {
            super.onBackPressed();
        }
    }

    public static void enter() {
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent i = new Intent(activity, MyLessionActivity.class);
        activity.startActivity(i);
    }
}

/*
 * Hosts MyDownloadListFragment on a screen without a title bar and hands it the launch extras.
 * enter starts this screen from whichever activity ActivityRecordManager reports as current,
 * placing the category id in the extras under REQUEST_INT_TYPE.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;

public class MyDownloadListActvity extends TBaseTitleBarActivity {

    @Override
    public void initTitleActivityView(Bundle bundle) {
        hideTitleBar();
        // When the activity is recreated, the fragment manager restores the earlier fragment, so a
        // new one is added only on a fresh start.
        if (bundle == null) {
            Fragment fragment = new MyDownloadListFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first, and the screen closes only when
        // onBackPress returns false.
        if (!ColumnPlayerManager.getInstance().onBackPress()) {
            super.onBackPressed();
        }
    }

    public static void enter(int categoryId) {
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent i = new Intent(activity, MyDownloadListActvity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_INT_TYPE", categoryId);
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}

/*
 * Full-screen host for VideoCaptureFrament. Callers start it for a result under request code 2001
 * and put the capture settings in the REQUEST_STRING_TYPE extra, which the fragment reads from
 * this activity's intent.
 */
package com.caltenor.kaoji.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.event.ExitEvent;
import com.caltenor.base.module.event.FinishEvent;
import com.renvotra.camerakit.VideoCaptureParam;

public class VideoCaptureActivity extends TBaseTitleBarActivity{
    public static void startFromActivity(Activity activity, VideoCaptureParam param){
        Intent intent = new Intent(activity, VideoCaptureActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE",param);
        activity.startActivityForResult(intent, 2001);
    }

    public static void startFromFragment(Fragment fragment, VideoCaptureParam param){
        Intent intent = new Intent(fragment.getActivity(), VideoCaptureActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE",param);
        fragment.startActivityForResult(intent, 2001);
    }

    @Override
    public void requestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        // Adds the fragment only on a fresh start; after recreation the restored fragment is used,
        // so no second one is stacked.
        if (savedInstanceState == null){
            addFragment(new VideoCaptureFrament());
        }
        // Keeps the display awake while recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Back is ignored; the fragment's own back button is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * FinishEvent and ExitEvent both just close the screen.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }
}

/*
 * Full-screen host for VideoPreviewFragment. It is opened for a result under request code 2009
 * with a VideoCaptureResult, and VideoCaptureFrament checks that code in onActivityResult.
 */
package com.caltenor.kaoji.module.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.event.ExitEvent;
import com.caltenor.base.module.event.FinishEvent;
import com.renvotra.camerakit.VideoCaptureResult;

public class VideoPreviewActivity extends TBaseTitleBarActivity {


    public static void startFromFragment(Fragment fragment, VideoCaptureResult result ) {
        Intent intent = new Intent(fragment.getActivity(), VideoPreviewActivity.class);
        intent.putExtra("REQUEST_STRING_TYPE", result);
        fragment.startActivityForResult(intent, 2009);
    }

    /**
     * Previews a video picked from the gallery. It comes back like a recorded take, under 2009.
     */
    public static void enterForSelect(Fragment fragment, String filePath) {
        VideoCaptureResult result = new VideoCaptureResult();
        result.mVideoPath = filePath;
        result.needCancelBtn = true;
        startFromFragment(fragment, result);
    }

    @Override
    public void requestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Read from the REQUEST_BOOLEAN_TYPE extra, false when absent; neither starter in this class
     * sets it.
     */
    private boolean exitOnDestroy;//标识是否退出APP

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        exitOnDestroy = getIntent().getBooleanExtra("REQUEST_BOOLEAN_TYPE", false);
        // Only a fresh start adds the fragment, so recreation does not add a second one.
        if(savedInstanceState==null){
            addFragment(new VideoPreviewFragment());
        }
    }

    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitOnDestroy) {
            // Ends the whole process after the activity is destroyed, not only this screen.
            System.exit(0);
        }
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }
}

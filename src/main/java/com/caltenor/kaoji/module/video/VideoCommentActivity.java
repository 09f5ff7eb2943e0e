package com.caltenor.kaoji.module.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.player.PlayerManager;

public class VideoCommentActivity extends TBaseTitleBarActivity {
    @Override
    public void requestNoTitle() {
        // requestFeature must run before the window content is created, so this happens before
        // initContent.
        setFullScreenFlags(this);
    }

    /**
     * Static so other activities can apply the same full-screen, untitled window.
     */
    public static void setFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        setFull(false);
        if (savedInstanceState == null) {
            Fragment fragment = new VideoCommentFragment();
            Bundle bundle = new Bundle();
            // Extras are forwarded under the same keys the fragment reads; a missing type becomes
            // -1.
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            bundle.putInt("REQUEST_INT_TYPE", getIntent().getIntExtra("REQUEST_INT_TYPE", -1));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
        // Stops the shared player each time content initialises, including after a restore.
        PlayerManager.getInstance().stopPlayer();
    }
}

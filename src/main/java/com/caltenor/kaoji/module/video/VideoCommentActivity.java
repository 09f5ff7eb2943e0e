/*
 * Opens the full-screen video comment page. enter packs a video id and a student video into the
 * intent. initContent copies both into the arguments of a new VideoCommentFragment, then stops any
 * playback held by PlayerManager. requestNoTitle sets the window to full screen with no title bar.
 */
package com.caltenor.kaoji.module.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class VideoCommentActivity extends TBaseTitleBarActivity {

    /**
     * The commented video without its student video at hand: the fragment gets an empty one.
     */
    public static void enter(int videoId) {
        enter(videoId, new Data.multimediaDemo());
    }

    /**
     * The video id goes under "REQUEST_INT_TYPE" and the student's video, as nano bytes, under
     * "BYTE_ARRAY_DATA_KEY", the keys initContent forwards to the fragment.
     */
    public static void enter(int videoId, Data.multimediaDemo video) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        Intent intent = new Intent(activity, VideoCommentActivity.class);
        intent.putExtra("REQUEST_INT_TYPE", videoId);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(video));
        activity.startActivity(intent);
    }
    @Override
    public void requestNoTitle() {
        setFullScreenFlags(this);
    }

    public static void setFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing FLAG_FORCE_NOT_FULLSCREEN keeps it from overriding the FLAG_FULLSCREEN just
        // added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Android rejects requestFeature once content has been added, so this must run before the
        // layout is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        setFull(false);
        if (savedInstanceState == null) {
            Fragment fragment = new VideoCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            // A missing extra arrives as -1, and the fragment reads the argument back without its
            // own default.
            bundle.putInt("REQUEST_INT_TYPE", getIntent().getIntExtra("REQUEST_INT_TYPE", -1));
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
        // Runs on every creation, including restores, unlike the fragment setup above.
        PlayerManager.getInstance().stopPlayer();
    }
}

/*
 * Hosts the audio practice screen inside a single fragment. The static enter method serializes a
 * task message and a theme string into the intent. The activity copies both into the fragment's
 * arguments under the same keys and stops column playback on start. Back presses go to the
 * fragment, and finishing clears the current-activity record and the image memory cache.
 */
package com.caltenor.kaoji.module.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.module.audio.base.BaseAudioPracticeFragment;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

/**
 * 包含Fragment容器
 */
public class AudioPracticeActivity extends TImmerImgActivity {
    /**
     * Set either on a fresh start or when the restored fragment reattaches; while non-null, back
     * presses go to it instead of the default handling.
     */
    private BaseAudioPracticeFragment mAudioPracticeFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setSwipeBackEnable(false);
        // The fragment is built only on a fresh start. After recreation the restored fragment is
        // picked up in onAttachFragment.
        if (savedInstanceState == null) {
            mAudioPracticeFragment = new AudioPracticeFragment();
            Bundle bd = new Bundle();
            bd.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            bd.putString("REQUEST_STRING_TYPE", getIntent().getStringExtra("REQUEST_STRING_TYPE"));
            mAudioPracticeFragment.setArguments(bd);
            addFragment(mAudioPracticeFragment);
        }
        //停止播放
        ColumnPlayerManager.getInstance().stopPlay();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BaseAudioPracticeFragment) {
            mAudioPracticeFragment = (BaseAudioPracticeFragment) fragment;
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityRecordManager.getInstance().setCurActivity(null);
        MImageDisplayer.getInstance().clearMemoryCache(this);
    }

    @Override
    public void onBackPressed() {
        // When the fragment exists, super.onBackPressed is not called here, so leaving the screen
        // depends on the fragment's own handling.
        if (mAudioPracticeFragment != null) {
            mAudioPracticeFragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * The calling fragment receives the result under request code 2006; FLAG_ACTIVITY_CLEAR_TOP
     * clears any activities above an existing instance in the task.
     */
    public static void enter(Fragment fragment, Data.MyTask info, String theme) {
        Intent intent = new Intent(fragment.getActivity(), AudioPracticeActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(info));
        intent.putExtra("REQUEST_STRING_TYPE", theme);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, 2006);
    }
}

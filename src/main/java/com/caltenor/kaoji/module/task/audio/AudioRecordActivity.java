/*
 * Hosts an AudioRecordFragment as a full-screen activity. The caller's task info travels as
 * protobuf bytes from enter, through the intent extra, into the fragment's arguments, where the
 * fragment parses it. Back presses go to the fragment whenever one is known, so the fragment
 * decides when the screen may close.
 */
package com.caltenor.kaoji.module.task.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class AudioRecordActivity extends TImmerImgActivity {
    private AudioRecordFragment mAudioRecordFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setSwipeBackEnable(false);
        // Only on a fresh start is a fragment created and handed the bytes; after recreation the
        // restored fragment keeps its saved arguments and onAttachFragment captures it again.
        if (savedInstanceState == null) {
            mAudioRecordFragment = new AudioRecordFragment();
            Bundle arguments = new Bundle();
            arguments.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
            mAudioRecordFragment.setArguments(arguments);
            addFragment(mAudioRecordFragment);
        }
    }

    /**
     * Left empty, so this screen never enters immersive mode.
     */
    @Override
    public void enterImmerMode() {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Also reached when the fragment manager restores the fragment after recreation.
        if (fragment instanceof AudioRecordFragment) {
            mAudioRecordFragment = (AudioRecordFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment only finishes the activity when nothing has been recorded, so a press
        // during or after recording is swallowed here.
        if (mAudioRecordFragment != null) {
            mAudioRecordFragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The result comes back to the calling fragment under request code 2006; the fragment sets
     * RESULT_CANCELED when the user leaves without recording.
     */
    public static void enter(Fragment from, Data.TodayTaskInfo taskInfo) {
        Intent intent = new Intent(from.getActivity(), AudioRecordActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(taskInfo));
        from.startActivityForResult(intent, 2006);
    }
}

/*
 * Opens a screen describing a video task and hosts the fragment that renders it. Both enter
 * methods serialize the protobuf task into the intent under the same key, together with the
 * current remote background URL. initActivity then copies those bytes into the fragment's
 * arguments and applies the URL as the immersive background. The fragment variant starts the
 * screen for a result, which the hosted fragment returns as RESULT_OK when the user taps record.
 */
package com.caltenor.kaoji.module.task.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TImmerImgActivity;
import com.caltenor.kaoji.utils.background.MainBackgroundManager;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class VideoTaskDescriptionActivity extends TImmerImgActivity {
    private String mRemoteImgUrl;

    /**
     * Starts from whatever activity ActivityRecordManager reports as current, and with plain
     * startActivity no result comes back to it.
     */
    public static void enter(Data.TodayTaskInfo taskInfo) {
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(activity, VideoTaskDescriptionActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(taskInfo));
        intent.putExtra("REQUEST_STRING_TYPE", MainBackgroundManager.getInstance().getRemoteBgUrl());
        activity.startActivity(intent);
    }

    public static void enter(Fragment fragment, Data.TodayTaskInfo taskInfo) {
        Intent intent = new Intent(fragment.getActivity(), VideoTaskDescriptionActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(taskInfo));
        intent.putExtra("REQUEST_STRING_TYPE", MainBackgroundManager.getInstance().getRemoteBgUrl());
        // 2005 is the request code the calling fragment has to match when it receives the result.
        fragment.startActivityForResult(intent, 2005);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Only on first creation; after recreation the framework restores the fragment that was
        // already added.
        if (savedInstanceState == null) {
            VideoTaskDescriptionFragment fragment = new VideoTaskDescriptionFragment();
            Bundle bd = new Bundle();
            bd.putByteArray("BYTE_ARRAY_DATA_KEY", getIntent().getByteArrayExtra
                    ("BYTE_ARRAY_DATA_KEY"));
            fragment.setArguments(bd);
            addFragment(fragment);
        }
        // Read on every creation, unlike the fragment setup, so the background is applied again
        // after recreation.
        mRemoteImgUrl = getIntent().getStringExtra("REQUEST_STRING_TYPE");
        setImmerBg(mRemoteImgUrl);
    }
}

/*
 * Contract the audio-record presenter uses to reach the screen: the three stub views, the result
 * display, the window brightness and the hosting fragment.
 */
package com.caltenor.kaoji.module.task.audio;

import android.support.v4.app.Fragment;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.kaoji.module.task.TaskDescStubView;

public interface AudioRecordMainView extends BaseView {
    AudioRecordingStubView getAudioRecordingStubView();

    TaskDescStubView getTaskDescStubView();

    AudioRecordRewardStubView getAudioRecordRewardStubView();

    void onShowResult(int energe, int coin);

    void updateScreenBrightNess(float brightNess);

    Fragment getFragment();
}

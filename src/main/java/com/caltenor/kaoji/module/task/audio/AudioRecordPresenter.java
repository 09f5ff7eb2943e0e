/*
 * Drives one audio practice session: it owns the recorder, turns the valid recording time into
 * stars, energy and coins, and pushes them to the recording stub. save checks the valid time
 * against a minimum and either shows the reward or offers to quit. punchClock returns the packed
 * result to the calling activity. A handler sets window brightness to 1.0f ten seconds after the
 * last touch. setTaskInfo must run before any method that reads mTaskInfo, or those methods hit a
 * null task.
 */
package com.caltenor.kaoji.module.task.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.caltenor.audiorecorder.recorder.AudioFile;
import com.caltenor.audiorecorder.recorder.AudioRecodCallback;
import com.caltenor.audiorecorder.recorder.AudioRecorder;
import com.caltenor.audiorecorder.recorder.RecorderConfiguration;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.common.view.dialog.DialogPlus2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.kaoji.utils.task.RewardRuleUtils;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;

public class AudioRecordPresenter extends SuperPresenter<AudioRecordMainView> {
    /**
     * Delay in milliseconds before the brightness task runs: 10 * 1000 = 10 s.
     */
    private static final int BRIGHTNESS_DIM_OFFSET = 10 * 1000;
    private AudioRecorder mAudioRecorder;
    /**
     * -1 marks a reward not yet computed; onValidRecordTimeChanged turns it into 0 before showing
     * it.
     */
    private int mRewardCoin = -1;
    private int mRewardEnegy = -1;
    private int mStarLevel = -1;
    /**
     * Stars earned before this session, kept so that new stars are added on top of them.
     */
    private int mOriginStarLevel = -1;
    private Data.TodayTaskInfo mTaskInfo;
    private float mOriginBrightNess;

    public AudioRecordPresenter(Context context, AudioRecordMainView baseView, AudioRecodCallback callback) {
        super(context, baseView);
        initAudioRecroder(callback);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending brightness task so it cannot reach the view after teardown, then
        // releases the recorder and removes the recorded file.
        stopScreenMonitor();
        mAudioRecorder.destroy();
        deleteAudioFile();
    }

    public void setTaskInfo(Data.TodayTaskInfo info) {
        this.mTaskInfo = info;
        this.mStarLevel = mTaskInfo.stars;
        mOriginStarLevel = mStarLevel;
        // Shows the starting stars on the level image, then hides the recording stub.
        getView().getAudioRecordingStubView().updateRewardLevel(mStarLevel);
        getView().getAudioRecordingStubView().hideView();
    }

    public void audioRecordAction() {
        if (mAudioRecorder.isRecording()) {
            mAudioRecorder.stopRecord();
            stopScreenMonitor();
        } else {
            // Starting again removes the earlier take's file before recording resumes.
            deleteAudioFile();
            mAudioRecorder.resumeRecord();
        }
    }

    private void deleteAudioFile() {
        AudioFile audioFile = mAudioRecorder.getAudioFile();
        if (audioFile != null && audioFile.getFile() != null) {
            try {
                audioFile.getFile().delete();
            } catch (Exception e) {
                // A failed delete is only logged, and the session goes on.
                e.printStackTrace();
            }
        }
    }

    public void onValidRecordTimeChanged(int validTime) {
        // calcReward gives stars at index 0, energy at 1 and coins at 2; the new stars are first
        // capped at maxStars.
        int[] newResult = RewardRuleUtils.calcReward(validTime, mTaskInfo.type);
        if (newResult[0] > mTaskInfo.maxStars) {
            newResult[0] = mTaskInfo.maxStars;
        }
        mStarLevel = newResult[0];
        //非第一次练习,星数需要累加之前的值
        if (mOriginStarLevel > 0) {
            // Example with maxStars 3: origin 1 plus 1 new star gives 2; origin 2 plus 2 new stars
            // gives 4, which is cut back to 3 below.
            mStarLevel += mOriginStarLevel;
        }

        //星数不超过最大值
        if (mStarLevel > mTaskInfo.maxStars) {
            mStarLevel = mTaskInfo.maxStars;
        }
        //等级
        getView().getAudioRecordingStubView().updateRewardLevel(mStarLevel);
        //金币
        if (mRewardCoin != newResult[2]) {
            // Coins and energy stop changing once the total reaches maxStars, so the values set
            // before the cap are kept.
            if (mStarLevel < mTaskInfo.maxStars) {
                mRewardCoin = newResult[2];
            }
        }
        //能量
        if (mRewardEnegy != newResult[1]) {
            if (mStarLevel < mTaskInfo.maxStars) {
                mRewardEnegy = newResult[1];
            }
            // The stub is refreshed only when the computed energy differs from the stored value,
            // and any -1 sentinel becomes 0 before display.
            if (mRewardEnegy == -1) {
                mRewardEnegy = 0;
            }
            if (mRewardCoin == -1) {
                mRewardCoin = 0;
            }
            getView().getAudioRecordingStubView().updateRewardEnergy(mRewardEnegy);
            getView().getAudioRecordingStubView().updateRewardCoin(mRewardCoin);
        }
    }

    public boolean isRecording() {
        return mAudioRecorder.isRecording();
    }

    public AudioRecorder getAudioRecorder() {
        return mAudioRecorder;
    }

    public boolean save() {
        int minRecordTime = RewardRuleUtils.DEFAULT_FREE_PRACTICE_MIN_RECORD_DURTION;
        // Type 1 tasks use the task minimum instead of the free-practice minimum.
        if (mTaskInfo.type == 1) {
            minRecordTime = RewardRuleUtils.DEFAULT_TASK_PRACTICE_MIN_RECORD_DURTION;
        }
        boolean canSave = false;
        if (mAudioRecorder.getValidTime() < minRecordTime) {
            // diff is how much valid time is still missing, formatted for the prompt.
            int diff = minRecordTime - mAudioRecorder.getValidTime();
            String diffTime = CommonTimeFormater.formartMinRecordTime(diff);
            // Back and outside touches cannot dismiss the prompt. Its listener ends the activity
            // with RESULT_CANCELED, and save returns false.
            new DialogPlus2.Builder(getView().getFragment().getActivity())
                    .setMessageTxt(getContext().getString(R.string.TxtLeaveAudioPracticeHint, diffTime))
                    .setDialogPlusActionListener(() -> {
                        //取消/退出本次练习
                        getView().getFragment().getActivity().setResult(Activity.RESULT_CANCELED);
                        getView().getFragment().getActivity().finish();
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).setPostiveBtnTxt(getContext().getString(R.string.TxtConfirmQuit))
                    .setPostiveBtnBgResource(R.drawable.alert_btn_bg).build().show();
        } else {
            // The valid time is long enough, so the accumulated energy and coins are shown and
            // save returns true.
            canSave = true;
            //显示奖励提示
            getView().onShowResult(mRewardEnegy, mRewardCoin);
        }
        return canSave;

    }

    /**
     * 完成打卡,将结果返回给上一页面
     */
    public void punchClock() {
        CaptureAudioTaskInfo info = new CaptureAudioTaskInfo();
        info.mValidTime = mAudioRecorder.getValidTime();
        info.mRewardCoin = mRewardCoin;
        info.mRewardEnerge = mRewardEnegy;
        info.mStarLevel = mStarLevel;
        // The task proto is serialized to bytes so that it can travel inside the result object.
        info.mTaskInfoBytes = MessageNano.toByteArray(mTaskInfo);

        CommonSoundEffecUtils.playPunchCardSoundEffect();

        Intent data = new Intent();
        // The result goes back under this extra key with RESULT_OK, and finishing the activity
        // delivers it.
        data.putExtra("BYTE_ARRAY_DATA_KEY", info);
        getView().getFragment().getActivity().setResult(Activity.RESULT_OK, data);
        getView().getFragment().getActivity().finish();
    }

    public void setOriginBrightNess(float originBrightNess) {
        this.mOriginBrightNess = originBrightNess;
    }

    /**
     * 监听屏幕触摸,集中注意力练习,暂时取消节能模式
     */
    public void onScreenTouch() {
        // Dropping the pending task first restarts the ten-second countdown on each touch instead
        // of stacking several tasks.
        stopScreenMonitor();
        getView().updateScreenBrightNess(mOriginBrightNess);
        startScreenMonitor();
    }

    private Handler mHandler = new Handler();

    private void stopScreenMonitor() {
        // A null token removes every callback and message posted to this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void startScreenMonitor() {
        mHandler.postDelayed(mScreenMonitorTask, BRIGHTNESS_DIM_OFFSET);
    }

    /**
     * Handler() binds to the creating thread's looper, so this task runs there after the delay and
     * sets brightness to 1.0f.
     */
    private Runnable mScreenMonitorTask = () -> getView().updateScreenBrightNess(1.0f);

    private void initAudioRecroder(AudioRecodCallback callback) {
        mAudioRecorder = new AudioRecorder(callback, new RecorderConfiguration(), getContext());
    }
}

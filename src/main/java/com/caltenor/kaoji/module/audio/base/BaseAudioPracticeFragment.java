/*
 * Base fragment for audio practice screens that connects the recorder callbacks, the menu for
 * taking or choosing a video, and screen dimming to an AudioPracticePresenter. initFragment reads
 * the task and nickname from the arguments, adds a hidden black cover view, and stores the
 * window's original brightness. initPresenter passes those values to the presenter and then, after
 * 500 ms, asks the subclass to set up either job or free practice. Recorder events go to the
 * presenter and to the subclass's abstract hooks. Video results from the camera, from a picker
 * handler, or from request 2009 all reach the presenter as request 2001 with the file path in the
 * same extra.
 */
package com.caltenor.kaoji.module.audio.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caltenor.audiorecorder.recorder.AudioRecodCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.common.view.dialog.DialogPlus;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.control.AudioPracticePresenter;
import com.caltenor.kaoji.module.camera.VideoPreviewActivity;
import com.caltenor.kaoji.utils.DemoMenuPickerUtils;
import com.caltenor.kaoji.utils.MediaUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public abstract class BaseAudioPracticeFragment extends TBaseFragment<AudioPracticePresenter> implements
        AudioRecordControlView, AudioRecodCallback, DemoMenuPickerUtils.DemoPickeListener {

    private Data.MyTask mTask;
    private String mNickName;

    private float mOriginScreenBrightness;

    private Handler mHandler = new Handler();

    private View mBlackView;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // A task payload that cannot be parsed finishes the host activity, and the return skips
        // the brightness setup.
        try {
            parseTaskInfo();
            initBlackCover();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            getActivity().finish();
            return;
        }
        parseWindowBrightness();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the listener for the picker's take, select and cancel actions
        // each time the fragment resumes.
        DemoMenuPickerUtils.getInstance().attach(mContentView, this);
    }

    @Override
    protected void initPresenter() {
        // Reads mOriginScreenBrightness, mTask and mNickName, so initFragment must have set them
        // first; otherwise the presenter receives 0 and nulls.
        mPresenter = new AudioPracticePresenter(getContext(), this, this);
        mPresenter.setOriginBrightNess(mOriginScreenBrightness);
        mPresenter.setTaskInfo(mTask);
        mPresenter.setNickName(mNickName);
        mPresenter.setRecordMediaCallback(mRecordMediaCallback);
        // The deferred choice between job and free practice is removed in onDestroy if it has not
        // run yet.
        mHandler.postDelayed(() -> {
            if (mPresenter.isJob()) {
                // 开启工作模式
                initJobPracticeEnv();
            } else {
                // 开启练习模式
                initFreePracticeEnv();
            }
        }, 500);

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        DemoMenuPickerUtils.getInstance().dettach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored handler is used for one result only and then cleared, so a later result does
        // not reach an old handler.
        if (mRecordResultHandler != null) {
            mRecordResultHandler.handleOnActivityResult(requestCode, resultCode, data);
            mRecordResultHandler = null;
        }
        // The path is wrapped again under the extra key that mRecordMediaCallback uses and sent as
        // request 2001, so a selected video reaches the presenter the same way as a recorded one.
        if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra("REQUEST_STRING_TYPE");
            Intent outputData = new Intent();
            outputData.putExtra("com.valnofen.extraoutputfilename", filePath);
            mPresenter.parseActivityResult(2001, resultCode, outputData);
        }
    }

    @Override
    public void updateScreenBrightNess(float value) {
        setWindowBrightness(value);
    }

    /**
     * Notifies the presenter of activity first, then plays the start sound, then runs the subclass
     * hook.
     */
    @Override
    public void onRecordStart() {
        mPresenter.onScreenTouch();
        CommonSoundEffecUtils.playStartRecordSoundEffect();
        invokeAudioRecordStart();
    }

    @Override
    public void onRecordStop() {
        CommonSoundEffecUtils.playStopRecordSoundEffect();
        invokeAudioRecordStop();
    }

    @Override
    public void onRecordFinish() {

    }

    @Override
    public void onRecordFailure() {
        new DialogPlus.Builder(getActivity())
                .setMessageTxt(getContext().getString(R.string.TxtRecordAudioFailure))
                .setPlusBtnBgResource(R.drawable.alert_btn_bg)
                .setPlusIcon(R.drawable.pic_luzhi_card_tuichu)
                .setBtnTxt(getContext().getString(R.string.TxtConfirm))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build().show();
    }

    @Override
    public void onMaxFileSizeReached() {

    }

    @Override
    public void onMaxDurationReached() {

    }

    /**
     * Any silence update shows the alert with true; a valid-time update forwards the time to the
     * presenter and shows it with false.
     */
    @Override
    public void onSilenceTimeChanged(int totalSilenceTime) {
        showSilenceAlertView(true);
    }

    @Override
    public void onValidRecordTimeChanged(int totalValidRecordTime) {
        mPresenter.onValidRecordTimeChanged(totalValidRecordTime);
        showSilenceAlertView(false);
    }

    @Override
    public void onRecordTimeChanged(int totalRecordTime) {
    }

    @Override
    public void onBackPress() {
        invokeBackPressed();
    }

    @Override
    public void updateRewardEnergy(int energy) {
    }

    @Override
    public void updateRewardGold(int gold) {
    }

    @Override
    public void onTakeVideo() {
        // The returned handler is kept so onActivityResult can pass the camera result back to it.
        mRecordResultHandler = mPresenter.toVideoRecord(mRecordMediaCallback);
    }

    @Override
    public void onSelectVideo() {
        // A successful pick opens the preview for this fragment; the presenter gets the file only
        // through the later request 2009 result.
        mRecordResultHandler = mPresenter.toSelectVideoRecord((isSuccess, filePath) -> {
            if (isSuccess) {
                VideoPreviewActivity.enterForSelect(this, filePath);
            }
        });
    }

    @Override
    public void onCancel() {

    }

    protected boolean isJob() {
        return mPresenter.isJob();
    }

    /**
     * 解析任务信息
     *
     * @throws InvalidProtocolBufferNanoException
     */
    protected void parseTaskInfo() throws InvalidProtocolBufferNanoException {
        // Without arguments, mTask and mNickName stay null, and getPracticeTaskInfo or
        // getJobTaskInfo would then throw.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTask = Data.MyTask.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
            mNickName = bundle.getString("REQUEST_STRING_TYPE");
        }
    }

    protected void toVideoRecord() {
        DemoMenuPickerUtils.getInstance().show();
    }


    // --------------------------------------------抽象方法----------------------------------------

    /**
     * 初始化自由练习环境
     */
    protected abstract void initFreePracticeEnv();

    /**
     * 初始化工作练习环境
     */
    protected abstract void initJobPracticeEnv();

    /**
     * 录音开始
     */
    protected abstract void onAudioRecordStart();

    /**
     * 录音结束
     */
    protected abstract void onAudioRecordStop();

    /**
     * 显示静默提示视图
     */
    protected abstract void showSilenceAlertView(boolean autoHide);

    // ----------------------------------------------Methods---------------------------------------

    protected Data.MyTask getTask() {
        return mTask;
    }

    /**
     * 获取练习任务信息
     */
    protected Data.TodayTaskInfo getPracticeTaskInfo() {
        return mTask.practice;
    }

    /**
     * 获取工作任务信息
     */
    protected Data.TodayTaskInfo getJobTaskInfo() {
        return mTask.job;
    }

    private void invokeAudioRecordStop() {
        onAudioRecordStop();
    }


    private void invokeAudioRecordStart() {
        onAudioRecordStart();
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 屏幕亮度值 {@link WindowManager.LayoutParams}
     */
    private void setWindowBrightness(float brightness) {
        // -1 equals BRIGHTNESS_OVERRIDE_NONE: it gives brightness back to the system and hides the
        // black cover. Any other value, e.g. 0.5, is not used as given: brightness is forced to 0
        // and the cover is shown.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            onStartAnim();
        } else {
            lp.screenBrightness = 0;
            onStopAnim();
        }
        window.setAttributes(lp);
    }

    static void turnScreenOff(Context c) {
    }

    /**
     * Captures the brightness before this screen changes it, so the presenter can restore it
     * later. Every touch on the parent view is reported to the presenter.
     */
    private void parseWindowBrightness() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        mOriginScreenBrightness = lp.screenBrightness;
        getParentView().setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unconsumed, so the view and its children still
            // handle it normally.
            mPresenter.onScreenTouch();
            return false;
        });
    }

    protected abstract View getParentView();

    private void invokeBackPressed() {
        // The screen closes with result 0 (RESULT_CANCELED) only when nothing has been recorded;
        // once recording time is above 0, back does nothing here.
        if (mPresenter.getAudioRecorder().getRecordedTime() == 0) {
            getActivity().setResult(0);
            getActivity().finish();
        }

    }

    // ------------------------------------暗屏动画--------------------------------------------
    private MediaUtils.RecordResultHandler mRecordResultHandler;
    /**
     * Wraps a successful recording path in an Intent and hands it to the presenter as a RESULT_OK
     * result for request 2001, as if it came back from an activity.
     */
    private MediaUtils.RecordMediaCallback mRecordMediaCallback = (isSuccess, filePath) -> {
        if (isSuccess) {
            Intent data = new Intent();
            data.putExtra("com.valnofen.extraoutputfilename", filePath);
            mPresenter.parseActivityResult(2001, Activity.RESULT_OK, data);
        }
    };

    /**
     * Adds a full-screen black view on top of the activity content. It starts hidden and is shown
     * while brightness is forced to 0.
     */
    private void initBlackCover() {
        mBlackView = new View(getContext());
        mBlackView.setBackgroundColor(Color.parseColor("#000000"));
        getActivity().addContentView(mBlackView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        );
        hideView(mBlackView);
    }

    /**
     * Subclasses that override this or onStartAnim without calling super stop the black cover from
     * toggling with brightness.
     */
    protected void onStopAnim() {
        showView(mBlackView);
    }

    protected void onStartAnim() {
        hideView(mBlackView);
    }
}

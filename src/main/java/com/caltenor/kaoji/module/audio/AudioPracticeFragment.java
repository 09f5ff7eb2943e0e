/*
 * Runs the audio practice screen in free or job mode (isJob() picks the job branch), and keeps it
 * in step with mPresenter. initFreePracticeEnv or initJobPracticeEnv sets up the first panel for
 * the mode. Taps in the stub panels come back through the listener interfaces and go to the
 * presenter, which calls back into the UI methods here (record start/stop, valid seconds,
 * amplitude, rewards, result) to show or hide panels. Each panel sits in a ViewStub that its
 * getter inflates on first use. A receiver registered in initFragment and removed in onDestroy
 * pauses recording during calls.
 */
package com.caltenor.kaoji.module.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.base.BaseAudioPracticeFragment;
import com.caltenor.kaoji.module.audio.stub.AudioRecordJobBottomStub;
import com.caltenor.kaoji.module.audio.stub.AudioRecordingViewStub;
import com.caltenor.kaoji.module.audio.stub.FreePracticePauseStub;
import com.caltenor.kaoji.module.audio.stub.FreePracticeResultWindowStub;
import com.caltenor.kaoji.module.audio.stub.FreePracticeWindowStub;
import com.caltenor.kaoji.module.audio.stub.JobPracticeDescStub;
import com.caltenor.kaoji.module.audio.stub.JobPracticePauseStub;
import com.caltenor.kaoji.module.audio.stub.JobPracticeResultWindowStub;
import com.caltenor.kaoji.module.audio.stub.PracticeUnFinishAbleWindowStub;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;

/**
 * 业余/专业练习
 */
public class AudioPracticeFragment extends BaseAudioPracticeFragment implements
        FreePracticeWindowStub.OnStartPracticeListener, AudioRecordingViewStub.OnPauseListener,
        FreePracticePauseStub.PauseActionListener, PracticeUnFinishAbleWindowStub.UnfinishAbleActionListener,
        AudioRecordJobBottomStub.JobPracticeActinoListener {
    @BindView(R.id.descView)
    ViewStub mDescView;
    /**
     * Null until getFreePracticeWindowStub first inflates mDescView; the other stub fields below
     * follow the same rule, so code must go through the getters unless it checks for null first.
     */
    private FreePracticeWindowStub mFreePracticeWindowStub;

    @BindView(R.id.pauseView)
    ViewStub mPauseView;
    private FreePracticePauseStub mFreePracticePauseStub;

    @BindView(R.id.unfinishView)
    ViewStub mUnfinishView;
    private PracticeUnFinishAbleWindowStub mPracticeUnFinishAbleWindowStub;//未到最低时长

    @BindView(R.id.finishView)
    ViewStub mFinishView;
    private FreePracticeResultWindowStub mPracticeFinishAbleWindowStub;//达到最低时长

    @BindView(R.id.recordingView)
    ViewStub mRecordingView;
    private AudioRecordingViewStub mAudioRecordingViewStub;

    @BindView(R.id.mainLayout)
    FrameLayout mMainLayout;
    @BindView(R.id.playBg)
    ImageView mPlayBg;
    @BindView(R.id.audiences)
    ImageView mAudiences;
    @BindView(R.id.durationIndicator)
    ImageView mDurationIndicator;

    @BindView(R.id.bottomActionBar)
    ViewStub mBottomActionBar;
    private AudioRecordJobBottomStub mAudioRecordJobBottomStub;//专业模式只录音的底部跳转
    @BindView(R.id.jobFinishView)
    ViewStub mJobFinishView;
    private JobPracticeResultWindowStub mJobPracticeResultWindowStub;//专业模式完成弹窗
    @BindView(R.id.jobPracticeView)
    ViewStub mJobPracticeView;
    private JobPracticeDescStub mJobPracticeDescStub;//专业模式任务描述

    @BindView(R.id.jobPauseView)
    ViewStub mJobPauseView;
    private JobPracticePauseStub mJobPracticePauseStub;
    /**
     * initReceiver replaces this with a fresh instance and registers that one; onDestroy
     * unregisters whatever the field holds at that point.
     */
    SystemReceiver mReceiver = new SystemReceiver();

    @BindView(R.id.topBtnView)
    RelativeLayout mTopBtnView;
    @BindView(R.id.homeWorkBtn)
    TextView mHomeWorkBtn;//作业按钮

    /**
     * Filled by the view binding and handed to the presenter in initPresenter.
     */
    @BindArray(R.array.bullshit)
    String[] mBullShits;

    /**
     * Base setup runs first, then the stage images are set and the call/audio receiver is
     * registered; that receiver stays registered until onDestroy.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        initCommonUi();
        initReceiver();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        this.mPresenter.setBullShits(mBullShits);
    }

    /**
     * Hides the timer and the recording overlay, then shows the pause panel for the current mode,
     * filled with the recorded duration and the three reward values from the presenter.
     */
    @Override
    protected void onAudioRecordStop() {
        //Comment 录音停止，显示数据+暂停，切换画笔
        hideView(mDurationIndicator);
        getAudioRecordingViewStub().hideView();
        // In dark mode the base animation is started directly rather than through this class's
        // onStartAnim, which would show the recording overlay hidden just above.
        if (mPresenter.isDarkMode()) {
            super.onStartAnim();
        }
        if (isJob()) {
            getJobPracticePauseStub().showView();
            getJobPracticePauseStub()
                    .show(mPresenter.getRecordedDuration(), mPresenter.getRewardHappiness(), mPresenter.getRewardEnegy(), mPresenter.getRewardCoin());
        } else {
            getFreePracticePauseStub().showView();
            getFreePracticePauseStub()
                    .show(mPresenter.getRecordedDuration(), mPresenter.getRewardHappiness(), mPresenter.getRewardEnegy(), mPresenter.getRewardCoin());
        }
    }

    @Override
    protected void onAudioRecordStart() {
        //Comment 录音开始，显示动画+计时UI，切换画笔
        showView(mDurationIndicator);
        // In job mode the bottom action bar is hidden while recording; onJobPracticeStart also
        // hides it.
        if (isJob()) {
            getAudioRecordJobBottomStub().hideView();
        }
        getAudioRecordingViewStub().showView();
    }

    @Override
    protected View getParentView() {
        return mMainLayout;
    }

    @Override
    protected void showSilenceAlertView(boolean show) {
        getAudioRecordingViewStub().showSilenceAlertView(show);
    }

    /**
     * Inflates the free-practice intro panel and fills it from the task info; its start button
     * returns through onStartPractice.
     */
    @Override
    protected void initFreePracticeEnv() {
        //Comment 业余练习初始化环境
        getFreePracticeWindowStub().show(getPracticeTaskInfo());
    }

    /**
     * Job mode shows the homework button, which opens the exercise book through onClick.
     */
    @Override
    protected void initJobPracticeEnv() {
        //Comment 专业练习初始化环境
        showView(mHomeWorkBtn);
        // The button state is set before the description stub shows, so the bottom bar is
        // inflated with its label already set.
        updateJobTaskState();
        getJobPracticeDescStub().showView();
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_audio_record_v2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recording stub is told about resume only if it was already inflated; calling the
        // getter here would inflate it early.
        if (mAudioRecordingViewStub != null)
            mAudioRecordingViewStub.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioRecordingViewStub != null) {
            mAudioRecordingViewStub.onPause();
        }
        // Any active recording is paused whenever the fragment leaves the foreground.
        pauseRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only stubs that were inflated get onDestroy; the rest are still null.
        if (mPracticeFinishAbleWindowStub != null) {
            mPracticeFinishAbleWindowStub.onDestroy();
        }
        if (mAudioRecordingViewStub != null) {
            mAudioRecordingViewStub.onDestroy();
        }
        if (mJobPracticeResultWindowStub != null) {
            mJobPracticeResultWindowStub.onDestroy();
        }
        MImageDisplayer.getInstance().clearMemoryCache(getContext());
        // Unregisters the instance registered in initReceiver.
        getContext().unregisterReceiver(mReceiver);
        System.gc();
    }

    @Override
    public void onValidRecordTimeChanged(int seconds) {
        super.onValidRecordTimeChanged(seconds);
        // The valid-record seconds become the image level of all three stage images. For example,
        // at 30 seconds each gets level 30, and the drawables from ResourcesManager decide which
        // frame that shows.
        mPlayBg.setImageLevel(seconds);
        mAudiences.setImageLevel(seconds);
        mDurationIndicator.setImageLevel(seconds);
        //关闭silence alert view
        getAudioRecordingViewStub().showSilenceAlertView(false);
        getAudioRecordingViewStub().showRecordingDuration(seconds);
    }

    @Override
    public void onRecordAmpChanged(int amp) {
        // Forwards each amplitude sample straight to the recording overlay.
        getAudioRecordingViewStub().showRecodingAmp(amp);
    }

    @Override
    public void onShowResult() {
        //弹出结算窗口
        if (isJob()) {
            getJobPracticeResultWindowStub().showView();
            getJobPracticeResultWindowStub()
                    .showResult(mPresenter.getRecordedDuration(),
                            mPresenter.getRewardHappiness(),
                            mPresenter.getRewardEnegy(),
                            mPresenter.getRewardCoin());
        } else {
            // Free mode: the button reads TxtSigninTask, or TxtOk when the task's punchClock is 1.
            // The panel shows the star level, while the job branch shows the recorded duration.
            getPracticeFinishAbleWindowStub().showView();
            String buttonName = getString(R.string.TxtSigninTask);
            if (getPracticeTaskInfo().punchClock == 1) {
                buttonName = getString(R.string.TxtOk);
            }
            getPracticeFinishAbleWindowStub()
                    .showResult(buttonName,
                            mPresenter.getStarLevel(),
                            mPresenter.getRewardHappiness(),
                            mPresenter.getRewardEnegy(),
                            mPresenter.getRewardCoin());
        }
    }


    @Override
    public void updateRewardLevel(int starLevel) {
        getAudioRecordingViewStub().updateRewardLevel(starLevel);
    }

    @Override
    public void updateRewardHappiness(int happiness) {
        getAudioRecordingViewStub().updateRewardHappiness(happiness);
    }

    @Override
    public void showUnFinishAbleAlert() {
        // Its two buttons return through onQuitRequest and onResumePracticeRequest.
        getPracticeUnFinishAbleWindowStub().showView();
    }

    @Override
    public void showBullShit(String bullShit) {
        getAudioRecordingViewStub().showWarnningTips(bullShit);
    }

    @Override
    public void updateRecordingTimeLevel(int level) {
        getAudioRecordingViewStub().updateRecordingTimeLevel(level);
    }

    /**
     * Sets the bottom bar's label and clickability from the job status. Status 1 or 4 gives
     * TxtTaskCommitVideo and is clickable. Status 2 gives TxtWaitingForFuck and status 3 or 5
     * gives TxtFinished, both not clickable. Any other value leaves an empty, unclickable label.
     * Calling this inflates the bottom bar if needed.
     */
    @Override
    public void updateJobTaskState() {
        Data.TodayTaskInfo info = getJobTaskInfo();
        String actionStr = "";
        boolean clickAble = false;
        switch (info.status) {
            case 1:
            case 4:
                actionStr = getContext().getString(R.string.TxtTaskCommitVideo);
                clickAble = true;
                break;
            case 2:
                actionStr = getContext().getString(R.string.TxtWaitingForFuck);
                break;
            case 3:
            case 5:
                actionStr = getContext().getString(R.string.TxtFinished);
                break;
        }
        getAudioRecordJobBottomStub().setVideoJobBtnState(actionStr, clickAble);
    }

    @Override
    public void onMaxHappinessHit() {
        //Comment 通知屏幕上部面部表情停止闪烁
        getAudioRecordingViewStub().stopSmileAnim();
    }

    /**
     * Hides the top button row for the rest of the session. audioRecordAction is the same call
     * used to pause and resume elsewhere, so it works as a toggle.
     */
    @Override
    public void onStartPractice() {
        //Comment 开始录音
        hideView(mTopBtnView);
        mPresenter.audioRecordAction();
    }

    /**
     * Outside dark mode the pause button toggles recording; in dark mode it is handled as a screen
     * touch instead.
     */
    @Override
    public void onRecordPause() {
        if (!mPresenter.isDarkMode())
            mPresenter.audioRecordAction();
        else
            mPresenter.onScreenTouch();
    }

    /**
     * Resuming from the pause panel toggles recording back on and brings back the overlay that
     * onAudioRecordStop hid.
     */
    @Override
    public void onResumePractice() {
        mPresenter.audioRecordAction();
        getAudioRecordingViewStub().showView();
    }

    /**
     * The recording overlay follows the animation: it is shown when the animation starts and
     * hidden when it stops.
     */
    @Override
    protected void onStartAnim() {
        super.onStartAnim();
        getAudioRecordingViewStub().showView();
    }

    @Override
    protected void onStopAnim() {
        super.onStopAnim();
        getAudioRecordingViewStub().hideView();
    }

    @Override
    public void onFinishPractice() {
        // Saving is left to the presenter; this method changes no view itself.
        mPresenter.save();
    }

    @Override
    public void onQuitRequest() {
        //Comment 放弃录制返回上一级页面
        getActivity().finish();
    }

    /**
     * Resuming from the unfinished-duration alert only toggles recording; the overlay comes back
     * through onAudioRecordStart.
     */
    @Override
    public void onResumePracticeRequest() {
        mPresenter.audioRecordAction();
    }


    /**
     * Hides the bottom bar and lets the description panel move on to recording.
     */
    @Override
    public void onJobPracticeStart() {
        getAudioRecordJobBottomStub().hideView();
        getJobPracticeDescStub().hide2Record();
    }

    @Override
    public void onCommitVideoJob() {
        // Leaves audio practice for the base class's video recording flow.
        toVideoRecord();
    }

    protected AudioRecordingViewStub getAudioRecordingViewStub() {
        if (mAudioRecordingViewStub == null) {
            // A ViewStub can be inflated only once, so the null check keeps inflate from running
            // again; the title is set just this once, on first inflation.
            mAudioRecordingViewStub = new AudioRecordingViewStub(mRecordingView.inflate(), this);
            mAudioRecordingViewStub.showTitle(getPracticeTaskInfo().title);
        }
        return mAudioRecordingViewStub;
    }

    protected FreePracticePauseStub getFreePracticePauseStub() {
        if (mFreePracticePauseStub == null) {
            mFreePracticePauseStub = new FreePracticePauseStub(mPauseView.inflate(), this);
        }
        return mFreePracticePauseStub;
    }

    protected FreePracticeWindowStub getFreePracticeWindowStub() {
        if (mFreePracticeWindowStub == null) {
            mFreePracticeWindowStub = new FreePracticeWindowStub(mDescView.inflate());
            mFreePracticeWindowStub.setOnStartPracticeListener(this);
        }
        return mFreePracticeWindowStub;
    }

    protected PracticeUnFinishAbleWindowStub getPracticeUnFinishAbleWindowStub() {
        if (mPracticeUnFinishAbleWindowStub == null) {
            mPracticeUnFinishAbleWindowStub = new PracticeUnFinishAbleWindowStub(mUnfinishView.inflate(), this);
        }
        return mPracticeUnFinishAbleWindowStub;
    }

    protected FreePracticeResultWindowStub getPracticeFinishAbleWindowStub() {
        if (mPracticeFinishAbleWindowStub == null) {
            // The record is already submitted by save(), and dismissing the result closes the
            // screen.
            mPracticeFinishAbleWindowStub = new FreePracticeResultWindowStub(mFinishView.inflate());
            // The record is already submitted by save(); dismissing the result closes the screen.
            mPracticeFinishAbleWindowStub.listener(() -> getActivity().finish());
        }
        return mPracticeFinishAbleWindowStub;
    }

    protected JobPracticeDescStub getJobPracticeDescStub() {
        if (mJobPracticeDescStub == null) {
            mJobPracticeDescStub = new JobPracticeDescStub(mJobPracticeView.inflate(), this);
            mJobPracticeDescStub.setJobTask(getPracticeTaskInfo());
        }
        return mJobPracticeDescStub;
    }

    protected AudioRecordJobBottomStub getAudioRecordJobBottomStub() {
        if (mAudioRecordJobBottomStub == null) {
            mAudioRecordJobBottomStub = new AudioRecordJobBottomStub(mBottomActionBar.inflate(), this);
        }
        return mAudioRecordJobBottomStub;
    }

    protected JobPracticeResultWindowStub getJobPracticeResultWindowStub() {
        if (mJobPracticeResultWindowStub == null) {
            mJobPracticeResultWindowStub = new JobPracticeResultWindowStub(mJobFinishView.inflate());
            // Closing the job result panel also finishes the activity.
            mJobPracticeResultWindowStub.listener(() -> getActivity().finish());
        }
        return mJobPracticeResultWindowStub;
    }

    protected JobPracticePauseStub getJobPracticePauseStub() {
        if (mJobPracticePauseStub == null) {
            mJobPracticePauseStub = new JobPracticePauseStub(mJobPauseView.inflate(), this);
            // The demo video is set only when the task has one; the teacher's description is
            // always shown.
            Data.multimediaDemo demo = getPracticeTaskInfo().demoVideo;
            if (demo != null)
                mJobPracticePauseStub.setVideoDemo(demo.demoPath);
            mJobPracticePauseStub.showTeacherRequire(getPracticeTaskInfo().description);
        }
        return mJobPracticePauseStub;
    }

    @OnClick({R.id.backBtn, R.id.questionBtn,R.id.homeWorkBtn})
    public void onClick(View v) {
        // The back button finishes the activity, and the question button opens the practice intro
        // page with an empty title.
        switch (v.getId()) {
            case R.id.backBtn:
                //返回
                getActivity().finish();
                break;
            case R.id.questionBtn:
                //问题咨询
                WebViewActivity.start(getActivity(), "https://practice.example/h5/practice_intro.html", "");
                break;
            case R.id.homeWorkBtn:
                // The exercise book passed to the detail screen carries only the job's bookId and
                // title.
                Exercisebook.ExerciseBook homeWork = new Exercisebook.ExerciseBook();
                homeWork.eId = getJobTaskInfo().bookId;
                homeWork.title = getJobTaskInfo().title;
                //进入作业详情
                ExericsBookDetailActivity.enter(homeWork);
                break;
        }
    }

    private void initCommonUi() {
        // The three stage images take their drawables from ResourcesManager;
        // onValidRecordTimeChanged later sets their levels.
        ResourcesManager.getInstance();
        mPlayBg.setImageDrawable(ResourcesManager.getInstance().getStageBgDrawable());
        mAudiences.setImageDrawable(ResourcesManager.getInstance().getAudienceBgDrawable());
        mDurationIndicator.setImageDrawable(ResourcesManager.getInstance().getDurationIndicatorDrawable());
    }

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        mReceiver = new SystemReceiver();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        getContext().registerReceiver(mReceiver, intentFilter);
    }

    private void pauseRecording() {
        // Screen brightness is reset to -1 every time. audioRecordAction toggles recording, so it
        // is called only while recording; otherwise a paused session would restart.
        updateScreenBrightNess(-1f);
        if (mPresenter.isRecording()) {
            mPresenter.audioRecordAction();
        }
    }

    /**
     * An outgoing call pauses recording straight away. Every other registered action (phone state,
     * audio becoming noisy, headset plug, media button) checks the current call state instead.
     */
    private class SystemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
                pauseRecording();
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Only off-hook or ringing pauses; in the idle state a headset or media-button
                // broadcast does nothing.
                switch (tm.getCallState()) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        //通话中
                        pauseRecording();
                        break;
                }
            }
        }
    }
}

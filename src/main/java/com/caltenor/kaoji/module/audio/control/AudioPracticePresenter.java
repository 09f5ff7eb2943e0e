/*
 * Drives an audio practice screen: it toggles an AudioRecorder and turns the valid recorded
 * duration into stage, star, energy, gold and happiness rewards, capped by the remaining headroom
 * of the current task. While recording, a main-thread Handler rotates on-screen text every 5000
 * ms, and a separate timer changes screen brightness after 10000 ms without a touch. Job-task
 * submission results arrive either through EventManager or through a local broadcast, and both
 * paths feed onEventMainThread. setTaskInfo must be called before onValidRecordTimeChanged or
 * save, since both read the task fields it fills. onDestroy stops both timers, releases the
 * recorder and deletes its audio file.
 */
package com.caltenor.kaoji.module.audio.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.audiorecorder.recorder.AudioFile;
import com.caltenor.audiorecorder.recorder.AudioRecodCallback;
import com.caltenor.audiorecorder.recorder.AudioRecorder;
import com.caltenor.audiorecorder.recorder.RecorderConfiguration;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.base.AudioRecordControlView;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.service.SubmitPracticeRecordService;
import com.caltenor.kaoji.utils.MediaUtils;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.kaoji.utils.task.RewardRuleUtils;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEvent;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

import rx.Observable;
import rx.Subscriber;

public class AudioPracticePresenter extends SuperPresenter<AudioRecordControlView> {
    /**
     * Stage divisor used by parseStage: a duration of 1850 gives 1850 / 900 = 2, so stage 2.
     */
    static final int DIV_MIN = 900;
    static final int ONE_MIN = 60;
    private static final String VIDEO_RECORD_INTRO_SHOW_KEY = "VIDEO_RECORD_INTRO_SHOW_KEY";
    private static final int BRIGHTNESS_DIM_OFFSET = 10000;
    private static final int BULLSHIT_CHANGE_OFFSET = 5000;
    private int mRewardCoin = 0;
    private int mMaxRewardHappiness;
    private int mMaxRewardEngegy;
    private int maxRewardCoin;
    private int mRewardEnegy = 0;
    /**
     * Both star fields stay at -1 until setTaskInfo and the first duration update replace them;
     * getStarLevel adds the two together.
     */
    private int mStarLevel = -1;
    private int mOriginStarLevel = -1;
    private int mRewardHappiness;
    private int maxStarLevel;
    private int mRecordedDuration;
    private Data.TodayTaskInfo mTaskInfo, mJobTaskInfo;
    private Data.MyTask mTask;
    /**
     * Created on the constructing thread, so both timers post their runnables to that thread's
     * looper.
     */
    private Handler mHandler = new Handler();
    private boolean isDarkMode = false;
    private boolean isJob;
    private int curStage = 0;
    private AudioRecorder mAudioRecorder;
    private boolean isVideoRecordIntroShowed = false;
    private MediaUtils.RecordMediaCallback mRecordMediaCallback;
    private float mOriginBrightNess;
    /**
     * Runs only when 10000 ms pass with no onScreenTouch; it sets brightness to 1.0F and marks
     * dark mode, which stopScreenMonitor clears again.
     */
    private Runnable mScreenMonitorTask = () -> {
        getView().updateScreenBrightNess(1.0F);
        isDarkMode = true;
    };

    StringBuffer mBullShitStringBuffer = new StringBuffer();
    String mNickName;
    private String[] mBullShits;
    String lastBullShit = null;
    String mPressToPauseHint;
    ApiRequestHandler mStudentApiHandler;
    //弹幕
    private Runnable mBullShitTask = new Runnable() {
        // Alternates between two texts on each run: when lastBullShit is empty it builds "nickname
        // line" and stores it, otherwise it clears lastBullShit and shows the pause hint. The line
        // is picked by the clock, so with 4 lines and a time ending in 1237 ms the index is 1237 %
        // 4 = 1. It then posts itself again, so it runs until stopBullShitTask removes it.
        @Override
        public void run() {
            mBullShitStringBuffer.setLength(0);
            String bullShit = null;
            if (TextUtils.isEmpty(lastBullShit)) {
                lastBullShit = mBullShitStringBuffer.append(mNickName).append(" ").append(mBullShits[(int) (System.currentTimeMillis() % mBullShits.length)]).toString();
                bullShit = lastBullShit;
            } else {
                lastBullShit = null;
                bullShit = mPressToPauseHint;
            }
            getView().showBullShit(bullShit);
            mHandler.postDelayed(this, BULLSHIT_CHANGE_OFFSET);
        }
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Forwards the serialized VideoTaskSubmitEvent from the broadcast to the same handler that
        // EventManager calls, so both delivery paths update the job task the same way.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("fuckoff".equals(action)) {
                VideoTaskSubmitEvent data = (VideoTaskSubmitEvent) intent.getSerializableExtra("REQUEST_SERIALIZABLE_TYPE");
                onEventMainThread(data);
            }
        }
    };


    public AudioPracticePresenter setRecordMediaCallback(MediaUtils.RecordMediaCallback recordMediaCallback) {
        this.mRecordMediaCallback = recordMediaCallback;
        return this;
    }

    /**
     * Loads reward rules before anything can call calcReward, and builds the recorder before the
     * view can trigger audioRecordAction.
     */
    public AudioPracticePresenter(Context mContext, AudioRecordControlView mView, AudioRecodCallback audioRecodCallback) {
        super(mContext, mView);
        RewardRuleUtils.loadRules();
        loadIntroKey();
        initAudioRecroder(audioRecodCallback);
        mPressToPauseHint = getContext().getString(R.string.TxtPressToPause);
        EventManager.getInstance().register(this);
        registerBroadcasetReceiver();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        requestStudentInfo();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Unregisters the receiver and the event listener so no late submit event reaches a destroyed
     * view, then removes both pending runnables before releasing the recorder and deleting its
     * file.
     */
    @Override
    public void onDestroy() {
        unregisterBroadcastReceiver();
        super.onDestroy();
        mRecordMediaCallback = null;
        EventManager.getInstance().unregister(this);
        stopScreenMonitor();
        stopBullShitTask();
        mAudioRecorder.destroy();
        deleteAudioFile();
    }

    /**
     * Acts only when the event's task id matches the job task; a failure sets status 1 and any
     * other event type sets status 2, and the view then redraws the job state.
     */
    public void onEventMainThread(VideoTaskSubmitEvent event) {
        if (mJobTaskInfo != null && event.mTaskId == mJobTaskInfo.taskId) {//事件通知是否与当前任务相关
            switch (event.mEventType) {
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE:
                    mJobTaskInfo.status = 1;
                    getView().updateJobTaskState();
                    break;
                default:
                    mJobTaskInfo.status = 2;
                    getView().updateJobTaskState();
                    break;
            }
        }
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public int getRewardHappiness() {
        return mRewardHappiness;
    }

    public int getRewardCoin() {
        return mRewardCoin;
    }

    public int getRewardEnegy() {
        return mRewardEnegy;
    }

    /**
     * Adds the stars gained in this session to those already held and caps the sum at 3, so 2
     * gained plus 1 held gives 3.
     */
    public int getStarLevel() {
        int star = mStarLevel + mOriginStarLevel;
        return star > 3 ? 3 : star;
    }

    public int getRecordedDuration() {
        return mRecordedDuration;
    }

    /**
     * Stores, for each reward, the headroom still left (maximum minus already earned), which
     * onValidRecordTimeChanged uses as its cap. For example, maxGold 50 with gold 20 leaves 30.
     * Type 1 marks a job; the flag is never cleared here.
     */
    public void setTaskInfo(Data.MyTask taskInfo) {
        mTask = taskInfo;
        this.mTaskInfo = taskInfo.practice;
        mOriginStarLevel = mTaskInfo.stars;
        mJobTaskInfo = mTask.job;
        maxStarLevel = mTaskInfo.maxStars - mTaskInfo.stars;
        maxRewardCoin = mTaskInfo.maxGold - mTaskInfo.gold;
        mMaxRewardEngegy = mTaskInfo.maxEnergy - mTaskInfo.energy;
        mMaxRewardHappiness = mTaskInfo.maxHappiness - mTaskInfo.happiness;
        if (mTaskInfo.type == 1) {
            isJob = true;
        }
    }

    public void setBullShits(String[] bullShits) {
        mBullShits = bullShits;
    }

    public AudioPracticePresenter setNickName(String nickName) {
        mNickName = nickName;
        return this;
    }

    public boolean isJob() {
        return isJob;
    }

    /**
     * Toggles recording. When stopping, it also cancels the dim timer and the text rotation. When
     * starting, it deletes the previous audio file first so an old take is not kept, then starts
     * the rotation. Any recorder exception is printed and otherwise swallowed.
     */
    public void audioRecordAction() {
        try {
            if (mAudioRecorder.isRecording()) {//正在录制
                mAudioRecorder.stopRecord();
                stopScreenMonitor();
                stopBullShitTask();
            } else {//没有录制
                deleteAudioFile();
                mAudioRecorder.resumeRecord();
                startBullShitTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with each new valid duration. Star, energy and gold are taken from the rule table and
     * clamped twice: stars first to the task maxStars, then to the remaining headroom. For
     * example, maxStars 3 and stars 1 give headroom 2, so a table value of 3 becomes 2. Each
     * reward is updated only while it is still below its cap.
     */
    public void onValidRecordTimeChanged(int recordedDuration) {
        this.mRecordedDuration = recordedDuration;
        parseStage(this.mRecordedDuration);
        int[] reward = RewardRuleUtils.calcReward(mRecordedDuration, mTaskInfo.type);
        if (reward[0] > mTaskInfo.maxStars) {
            reward[0] = mTaskInfo.maxStars;
        }
        if (mStarLevel < maxStarLevel) {
            mStarLevel = reward[0];
            if (mStarLevel > maxStarLevel) {
                mStarLevel = maxStarLevel;
            }
            getView().updateRewardLevel(mStarLevel);
        }

        if (mRewardEnegy < mMaxRewardEngegy) {
            mRewardEnegy = reward[1];
            if (mRewardEnegy > mMaxRewardEngegy) {
                mRewardEnegy = mMaxRewardEngegy;
            }
            getView().updateRewardEnergy(mRewardEnegy);
        }

        if (mRewardCoin < maxRewardCoin) {
            mRewardCoin = reward[2];
            if (mRewardCoin > maxRewardCoin) {
                mRewardCoin = maxRewardCoin;
            }
            getView().updateRewardGold(mRewardCoin);
        }

        // Happiness notifies the view only when the value changes, and reports onMaxHappinessHit
        // once it reaches the cap. After that, every later call reports the hit again through the
        // else branch.
        if (mRewardHappiness < mMaxRewardHappiness) {
            if (mRewardHappiness != reward[3]) {
                mRewardHappiness = reward[3];
                if (mRewardHappiness >= mMaxRewardHappiness) {
                    mRewardHappiness = mMaxRewardHappiness;
                    getView().onMaxHappinessHit();
                }
                getView().updateRewardHappiness(mRewardHappiness);
            }
        } else {
            getView().onMaxHappinessHit();
        }
    }

    public boolean isRecording() {
        return mAudioRecorder.isRecording();
    }

    public AudioRecorder getAudioRecorder() {
        return this.mAudioRecorder;
    }

    /**
     * Job tasks (type 1) and free practice use different minimum durations. A run below the
     * minimum only shows an alert and returns false. Otherwise the submission goes to
     * SubmitPracticeRecordService with the current time in whole epoch seconds, and the method
     * returns true.
     */
    public boolean save() {
        int minRecordTime = RewardRuleUtils.DEFAULT_FREE_PRACTICE_MIN_RECORD_DURTION;
        if (mTaskInfo.type == 1) {
            minRecordTime = RewardRuleUtils.DEFAULT_TASK_PRACTICE_MIN_RECORD_DURTION;
        }
        if (mRecordedDuration < minRecordTime) {//练习时长不足,不能提交
            getView().showUnFinishAbleAlert();
        } else {
            int practiceTime = (int) (System.currentTimeMillis() / 1000);
            SubmitPracticeRecordService.start(mTaskInfo.taskId, mRecordedDuration, practiceTime);
            getView().onShowResult();
            return true;
        }
        return false;
    }

    public void setOriginBrightNess(float originBrightNess) {
        this.mOriginBrightNess = originBrightNess;
    }

    /**
     * Restores the saved brightness and restarts the 10000 ms countdown, so the change happens
     * only after 10000 ms without a touch.
     */
    public void onScreenTouch() {
        stopScreenMonitor();
        getView().updateScreenBrightNess(mOriginBrightNess);
        startScreenMonitor();
    }

    /**
     * With a comment count of 0 this opens the purchase screen and returns null; it also returns
     * null when the capture permission check fails. Callers must handle the null result.
     */
    public MediaUtils.RecordResultHandler toVideoRecord(MediaUtils.RecordMediaCallback recordMediaCallback) {
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {//弹幕次数为0,购买
            BuyDanmakuActivity.start();
            return null;
        }
        //检查权限
        boolean result = VideoUtils.checkVideoCapturePermission(getView().getFragment().getActivity());
        return result ? MediaUtils.startRecordVideo(getView().getFragment(), recordMediaCallback) : null;
    }

    public MediaUtils.RecordResultHandler toSelectVideoRecord(MediaUtils.RecordMediaCallback recordMediaCallback) {
        if (AccountManager.getInstance().getStudentInfo().comment == 0) {//弹幕次数为0,购买
            BuyDanmakuActivity.start();
            return null;
        } else {
            return MediaUtils.startSelectVideo(getView().getFragment(), recordMediaCallback);
        }
    }

    public void parseActivityResult(int requestCode, int resultCode, Intent data) {
        invokeParseActivityResult(requestCode, resultCode, data);
    }

    private void deleteAudioFile() {
        AudioFile audioFile = mAudioRecorder.getAudioFile();
        if (audioFile != null && audioFile.getFile() != null) {
            try {
                audioFile.getFile().delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void stopScreenMonitor() {
        isDarkMode = false;
        mHandler.removeCallbacks(mScreenMonitorTask);
    }

    private void startScreenMonitor() {
        mHandler.postDelayed(mScreenMonitorTask, BRIGHTNESS_DIM_OFFSET);
    }

    private void initAudioRecroder(AudioRecodCallback audioRecodCallback) {
        mAudioRecorder = new AudioRecorder(audioRecodCallback, new RecorderConfiguration(), getContext());
    }

    /**
     * Removes any pending run first, so repeated starts never leave two rotations posted at once.
     */
    private void startBullShitTask() {
        stopBullShitTask();
        mHandler.postDelayed(mBullShitTask, BULLSHIT_CHANGE_OFFSET);
    }

    private void stopBullShitTask() {
        mHandler.removeCallbacks(mBullShitTask);
    }

    /**
     * Notifies the view only when the integer stage changes, not on every duration update.
     */
    private void parseStage(int recordedDuration) {
        int changes = recordedDuration / DIV_MIN;
        if (curStage != changes) {//存在变化
            curStage = changes;
            getView().updateRecordingTimeLevel(curStage);
        }
    }

    private boolean getIntroStateByKey(String key) {
        return SharePrefUtils.getInstance().get(key, false);
    }

    /**
     * Writes the preference through an Observable scheduled by RxUtils.applyIoSchedulers, off the
     * caller's thread.
     */
    private void updateIntroStateByKey(String key, boolean value) {
        Observable.create((Subscriber<? super Object> subscriber) -> {
            SharePrefUtils.getInstance().put(key, value);
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

    /**
     * The flag is filled asynchronously on the IO scheduler, so it can still be false right after
     * construction.
     */
    private void loadIntroKey() {
        Observable.create((Subscriber<? super Object> subscriber) -> {
            isVideoRecordIntroShowed = getIntroStateByKey(VIDEO_RECORD_INTRO_SHOW_KEY);
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

    /**
     * Ignores any result other than RESULT_OK. Request code 2001 hands the returned data to
     * VideoTaskUtils together with the job task, and 2002 retries toVideoRecord with the stored
     * callback.
     */
    private void invokeParseActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    VideoTaskUtils.getInstance().handleVideoCaptureResult(data, mTask.job);
                    break;
                case 2002:
                    toVideoRecord(mRecordMediaCallback);
                    break;
            }
        }
    }

    /**
     * The first call builds the profile request, registers it with the presenter and sends it.
     * Later calls cancel the pending request and resend the same handler, so each onResume keeps
     * only one request in flight. On success the returned student replaces the cached account
     * info, which toVideoRecord reads for the comment count; failures are ignored.
     */
    private void requestStudentInfo() {
        if (mStudentApiHandler == null) {
            mStudentApiHandler = StudentApiManager.getInstance()
                    .fetchProfile()
                    .setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
                        @Override
                        public void onSuccess(Student.FetchProfileResp data) {
                            AccountManager.getInstance().saveStudentInfo(data.student);//刷新用户数据
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
            registerApiHandler(mStudentApiHandler);
        } else {
            mStudentApiHandler.cancel();
        }
        mStudentApiHandler.go();
    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver.
     */
    private void registerBroadcasetReceiver() {
        IntentFilter filter = new IntentFilter("fuckoff");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
    }
}

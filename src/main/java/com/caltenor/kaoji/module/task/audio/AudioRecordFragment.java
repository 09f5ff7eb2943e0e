/*
 * Runs one audio-recording task screen. It parses the task from its arguments and fills the
 * description stub with title, rewards and text. Tapping record fades in the recording stub, and
 * once the fade ends it starts recording through the presenter. Recorder callbacks update the
 * recording stub, and the presenter's result swaps in the reward stub, whose finish button calls
 * punchClock. Each stub is inflated on first access through its getter, and the window brightness
 * found at start is passed to the presenter for later restoring.
 */
package com.caltenor.kaoji.module.task.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.audiorecorder.recorder.AudioRecodCallback;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.common.view.dialog.DialogPlus;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.task.TaskDescStubView;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class AudioRecordFragment extends TBaseFragment<AudioRecordPresenter> implements AudioRecordMainView, AudioRecodCallback {
    @BindView(R.id.recordRewardStub)
    ViewStub mRecordRewardStub;
    @BindView(R.id.taskDescStub)
    ViewStub mTaskDescStub;
    @BindView(R.id.recordingStub)
    ViewStub mRecordingStub;
    @BindView(R.id.mainLayout)
    View mMainLayout;
    /**
     * These three are created by their getters on first use; code that reads a field directly must
     * run after that getter.
     */
    private AudioRecordingStubView mRecordingStubView;
    private AudioRecordRewardStubView mAudioRecordRewardStubView;
    private TaskDescStubView mTaskDescStubView;
    private Data.TodayTaskInfo mTodayTaskInfo;
    @BindView(R.id.taskName)
    TextView mTaskName;

    /**
     * Used both as the padding and as the top margin of the about button.
     */
    @BindDimen(R.dimen.px_40)
    int px40;
    private ObjectAnimator mRecordingViewAlphaAnimator;
    /**
     * The window's brightness override captured before any dimming, handed to the presenter as the
     * value to restore.
     */
    private float mOriginScreenBrightness;

    private static final int DEFAULT_ALPHA_ANIM_DURATION = 500;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // parseArg must run before setTaskCommonInfo, and getTaskDescStubView must inflate the
        // stub before it, because setTaskCommonInfo reads mTodayTaskInfo and the mTaskDescStubView
        // fields directly.
        parseArg();
        addAboutBtn();
        getTaskDescStubView();
        setTaskCommonInfo();
        parseWindowBrightness();
    }

    @Override
    protected void initPresenter() {
        // Reads mTodayTaskInfo and mOriginScreenBrightness, both filled in initFragment.
        mPresenter = new AudioRecordPresenter(getContext(), this, this);
        mPresenter.setTaskInfo(mTodayTaskInfo);
        mPresenter.setOriginBrightNess(mOriginScreenBrightness);
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_audio_record;
    }

    @Override
    public TaskDescStubView getTaskDescStubView() {
        if (mTaskDescStubView == null) {
            mTaskDescStubView = new TaskDescStubView(mTaskDescStub.inflate());
            mTaskDescStubView.mRecordBtn.setOnClickListener(view -> {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                getAudioRecordingStubView().showView();
                showRecordingViewAnim();
            });
        }
        return mTaskDescStubView;
    }

    @Override
    public AudioRecordingStubView getAudioRecordingStubView() {
        if (mRecordingStubView == null) {
            mRecordingStubView = new AudioRecordingStubView(mRecordingStub.inflate());
            mRecordingStubView.mRecordBtn.setOnClickListener(view -> mPresenter.audioRecordAction());
            mRecordingStubView.mResumeRecordBtn.setOnClickListener(view -> mPresenter.audioRecordAction());
            mRecordingStubView.mSaveQuitBtn.setOnClickListener(view -> {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                mPresenter.save();
            });
        }
        return mRecordingStubView;
    }

    @Override
    public AudioRecordRewardStubView getAudioRecordRewardStubView() {
        if (mAudioRecordRewardStubView == null) {
            mAudioRecordRewardStubView = new AudioRecordRewardStubView(mRecordRewardStub.inflate());
            mAudioRecordRewardStubView.mFinishBtn.setOnClickListener(view -> mPresenter.punchClock());
        }
        return mAudioRecordRewardStubView;
    }

    @Override
    public void onShowResult(int energe, int coin) {
        getAudioRecordingStubView().hideView();
        mTaskName.setText(getString(R.string.TxtFinishTaskDesc, mTodayTaskInfo.title));
        getAudioRecordRewardStubView().showReward(energe, coin);
        if (mTodayTaskInfo.stars > 0) {
            mAudioRecordRewardStubView.mFinishBtn.setTextString(getString(R.string.TxtCompleted));
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void updateScreenBrightNess(float bn) {
        setWindowBrightness(bn);
    }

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
    public void onRecordTimeChanged(int recodeTime) {
        getAudioRecordingStubView().updateRecordingTime(recodeTime);
    }

    @Override
    public void onRecordAmpChanged(int amp) {
        getAudioRecordingStubView().updateAmp(amp);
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
                .build()
                .show();
    }

    @Override
    public void onMaxFileSizeReached() {

    }

    @Override
    public void onMaxDurationReached() {

    }

    @Override
    public void onSilenceTimeChanged(int silenceTime) {
        getAudioRecordingStubView().updateSilenceShowState(true);
    }

    @Override
    public void onValidRecordTimeChanged(int validTime) {
        getAudioRecordingStubView().updateValideTime(validTime);
        mPresenter.onValidRecordTimeChanged(validTime);
    }

    @Override
    public void onBackPress() {
        invokeBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecordingStubView != null) {
            mRecordingStubView.onDestroy();
        }
        if (mAudioRecordRewardStubView != null) {
            mAudioRecordRewardStubView.onDestroy();
        }
        if (mTaskDescStubView != null) {
            mTaskDescStubView.onDestroy();
        }
        if (mRecordingViewAlphaAnimator != null) {
            mRecordingViewAlphaAnimator.removeAllListeners();
            mRecordingViewAlphaAnimator.cancel();
            mRecordingViewAlphaAnimator = null;
        }
    }

    private void invokeAudioRecordStop() {
        getAudioRecordingStubView().onPause();

    }

    private void invokeAudioRecordStart() {
        getAudioRecordingStubView().onStart();
    }

    /**
     * On unreadable bytes the error is only printed, and mTodayTaskInfo is not set.
     */
    private void parseArg() {
        Bundle bundle = getArguments();
        try {
            mTodayTaskInfo = Data.TodayTaskInfo.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    private void setTaskCommonInfo() {
        mTaskName.setText(mTodayTaskInfo.title);
        String coin = "" + mTodayTaskInfo.maxGold;
        String energe = "" + mTodayTaskInfo.maxEnergy;
        // When stars reach maxStars, both rewards read 0. For example stars 3 and maxStars 3 give
        // "0" and "0", while stars 1 shows maxGold and maxEnergy.
        if (mTodayTaskInfo.stars >= mTodayTaskInfo.maxStars) {
            energe = "0";
            coin = "0";
        }
        mTaskDescStubView.mRewardCoin.setText(coin);
        mTaskDescStubView.mRewardEnerge.setText(energe);
        mTaskDescStubView.mTaskDesc.setText(mTodayTaskInfo.reminder);
        // The reminder is shown by default; type 1 tasks show their description instead.
        if (mTodayTaskInfo.type == 1) {
            mTaskDescStubView.mTaskDesc.setText(mTodayTaskInfo.description);
        }
    }


    private void showRecordingViewAnim() {
        // mRecordingStubView is used directly because the only caller, the record click, inflates
        // it first. "Alpha" animates setAlpha from 0 to 1 over 500 ms.
        mRecordingViewAlphaAnimator = ObjectAnimator.ofFloat(mRecordingStubView.getView(), "Alpha", 0, 1);
        mRecordingViewAlphaAnimator.setDuration(DEFAULT_ALPHA_ANIM_DURATION);
        mRecordingViewAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Recording starts and the description stub hides only after the fade completes.
                mPresenter.audioRecordAction();
                mTaskDescStubView.hideView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mRecordingViewAlphaAnimator.start();
    }

    private void invokeBackPressed() {
        // Leaving is allowed only before anything has been recorded; otherwise the press does
        // nothing here.
        if (mPresenter.getAudioRecorder().getRecordedTime() == 0) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    private void setWindowBrightness(float brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 restores the system brightness, and any other value dims the window to 0.05. For
        // example bn 0.8 still gives 0.05.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = 0.05f;
        }
        window.setAttributes(lp);
    }

    private void parseWindowBrightness() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        mOriginScreenBrightness = lp.screenBrightness;
        // Every touch is reported to the presenter, and returning false leaves the event
        // unconsumed for normal handling.
        mMainLayout.setOnTouchListener((v, event) -> {
            mPresenter.onScreenTouch();
            return false;
        });

    }

    private void addAboutBtn() {
        ImageView placeHolder = new ImageView(getContext());
        placeHolder.setImageResource(R.drawable.bt_lxjt_yiwen_normal);
        placeHolder.setPadding(px40, px40, px40, px40);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.topMargin = px40;
        // The button goes into the activity's content root, at the top-left above the fragment's
        // layout, and opens the practice intro page in a WebViewActivity.
        getActivity().addContentView(placeHolder, params);
        placeHolder.setOnClickListener(v -> WebViewActivity.start(getActivity(), "https://app.example/h5/practice_intro.html", ""));
    }

}

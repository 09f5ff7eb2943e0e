/*
 * Drives the recording panel: it shows total and valid time, star level, energy and coin counts
 * and a silence warning, and it animates the recording indicator. onStart shows the recorder
 * controls and runs an endless breathing animation on the indicator background. onPause stops the
 * breathing, swaps in the pause controls and pulses the indicator's alpha instead. updateAmp
 * scales the indicator to the current amplitude and ignores new values until the previous 120 ms
 * bounce has ended. onDestroy cancels both looping animators.
 */
package com.caltenor.kaoji.module.task.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.TextRippleView;

public class AudioRecordingStubView extends BaseStubView {

    //初始状态的等级照片
    @BindView(R.id.taskFinishProgress)
    ImageView mTaskFinishProgress;
    @BindView(R.id.totalTimeTitle)
    TextView mTotalTimeTitle;
    @BindView(R.id.totalTime)
    TextView mTotalTime;
    @BindView(R.id.taskPracticeTitle)
    TextView mTaskPracticeTitle;
    @BindView(R.id.validTime)
    TextView mValidTime;
    //未录制时的奖励计算界面
    @BindView(R.id.divder)
    View mDivder;
    @BindView(R.id.energeTitle)
    TextView mEnergeTitle;
    @BindView(R.id.energeNumer)
    TextView mEnergeNumer;
    @BindView(R.id.coinNumer)
    TextView mCoinNumer;
    @BindView(R.id.silenceWaring)
    TextView mSilenceWaring;
    @BindView(R.id.calcLayout)
    LinearLayout mCalcLayout;
    //录制界面显示
    @BindView(R.id.recoderManagerLayout)
    FrameLayout mRecoderManagerLayout;
    @BindView(R.id.recodingIndicatorBg)
    ImageView mRecodingIndicatorBg;
    //音频分贝/或者是时间指示
    @BindView(R.id.recodingIndicator)
    ImageView mRecodingIndicator;
    @BindView(R.id.recordingIndicatorView)
    LinearLayout mRecordingIndicatorView;
    @BindView(R.id.recordingLayout)
    RelativeLayout mRecordingLayout;
    @BindView(R.id.resumeRecordBtn)
    TextRippleView mResumeRecordBtn;
    //暂停录音布局
    @BindView(R.id.recordBtn)
    TextView mRecordBtn;
    @BindView(R.id.saveQuitBtn)
    TextRippleView mSaveQuitBtn;
    @BindView(R.id.audioManagerLayout)
    LinearLayout mAudioManagerLayout;

    /**
     * Upper scale of the breathing animation, which starts from 0.9f.
     */
    private static final float DEFAULT_SCAL_TARGET = 1.05f;
    /**
     * Lowest alpha the breathing background fades to from 1.0f.
     */
    private static final float DEFAULT_ALPHA_TARGET = 0.80f;

    /**
     * Scale reached by the last amplitude animation, used as the start of the next one; the first
     * animation grows from 0, not from 1.
     */
    float lastScale = 0f;
    /**
     * Gate for updateAmp: true when no amplitude animation is running; the listener sets it back
     * to true when one ends.
     */
    private boolean isAnimatorEnd = true;
    private BounceInterpolator mBounceInterpolator = new BounceInterpolator();
    private Animator.AnimatorListener mAmpAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimatorEnd = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    private ObjectAnimator mAlphaAnimator;
    private Animator mBreathAnimator;

    /**
     * The views read here must be bound once super(view) returns, since both animators take them
     * as targets. Neither animator is started yet.
     */
    public AudioRecordingStubView(View view) {
        super(view);
        mAlphaAnimator = createAlhaAnimator(mRecordingIndicatorView, 0.45f, 0.7f);
        //录音时背景圆圈呼吸动画
        mBreathAnimator = createBreathAnim(mRecodingIndicatorBg, 2000);
    }

    /**
     * 理论有效时长
     */
    public void updateValideTime(int second) {
        mValidTime.setText(CommonTimeFormater.playingTimeWithHour(second));
        // A new valid-time value hides the silence warning.
        updateSilenceShowState(false);
    }

    /**
     * 实际录制时长
     */
    public void updateRecordingTime(int second) {
        mTotalTime.setText(CommonTimeFormater.playingTime(second));
    }

    public void updateRewardLevel(int level) {
        // setImageLevel picks the image matching the star count, for example from a level-list
        // drawable.
        mTaskFinishProgress.setImageLevel(level);
    }

    public void updateRewardEnergy(int energe) {
        mEnergeNumer.setText(String.valueOf(energe));
    }

    public void updateRewardCoin(int coins) {
        mCoinNumer.setText(String.valueOf(coins));
    }


    public void updateSilenceShowState(boolean isSilence) {
        if (isSilence) {
            mSilenceWaring.setVisibility(View.VISIBLE);
        } else {
            mSilenceWaring.setVisibility(View.GONE);
        }
    }

    public void updateAmp(int amp) {
        if (isAnimatorEnd) {
            Float scale = 0f;
            if (amp == 0) {
                scale = 1.15f;
            } else {
                // Example: amp 40 gives 1 + 0.4 * 0.5 = 1.2, and amp 100 gives 1.5. The cast
                // before dividing keeps the fraction. Amp 0 shows a fixed 1.15 instead of 1.0.
                scale = 1 + (float) amp / 100 * 0.5f;
            }
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", lastScale, scale);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", lastScale, scale);
            ObjectAnimator valumeAnimator = ObjectAnimator.ofPropertyValuesHolder(mRecodingIndicator, pvhX, pvhY);
            valumeAnimator.setInterpolator(mBounceInterpolator);
            // The shared listener sets isAnimatorEnd back to true when this animation ends,
            // letting the next amplitude through. Values that arrive within the 120 ms are
            // dropped.
            valumeAnimator.addListener(mAmpAnimationListener);
            valumeAnimator.setDuration(120).start();
            lastScale = scale;
            isAnimatorEnd = false;
        }
    }

    public void onStart() {
        // Stopping the alpha pulse and resetting alpha to 1 leaves the indicator fully visible
        // while recording.
        mAlphaAnimator.cancel();
        mRecordingIndicatorView.setAlpha(1.0f);
        mRecordBtn.setText(R.string.TxtPauseRecordAudio);
        mBreathAnimator.start();
        this.updateSilenceShowState(false);
        mRecoderManagerLayout.setVisibility(View.VISIBLE);
        mAudioManagerLayout.setVisibility(View.GONE);
    }

    public void onPause() {
        // Reverses onStart: the alpha pulse marks the paused state, and the breathing stops.
        mAlphaAnimator.start();
        mBreathAnimator.cancel();
        mRecoderManagerLayout.setVisibility(View.GONE);
        mAudioManagerLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animators repeat forever, so they keep running until they are cancelled here.
        mBreathAnimator.cancel();
        mAlphaAnimator.cancel();
    }

    private ObjectAnimator createAlhaAnimator(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{from, to});
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        // Each cycle fades from `from` to `to` in 500 ms and back, for example 0.45 to 0.7 for the
        // indicator view.
        animator.setRepeatMode(Animation.REVERSE);//往返重复
        animator.setRepeatCount(Animation.INFINITE);//无限重复
        return animator;
    }

    private AnimatorSet createBreathAnim(View view, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "ScaleX", new float[]{0.9f, DEFAULT_SCAL_TARGET});
        xAnimator.setRepeatCount(Animation.INFINITE);
        xAnimator.setRepeatMode(Animation.REVERSE);
        xAnimator.setInterpolator(new BounceInterpolator());
        xAnimator.setDuration(duration);

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "ScaleY", new float[]{0.9f, DEFAULT_SCAL_TARGET});
        yAnimator.setRepeatCount(Animation.INFINITE);
        yAnimator.setRepeatMode(Animation.REVERSE);
        yAnimator.setDuration(duration);
        yAnimator.setInterpolator(new BounceInterpolator());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "Alpha", new float[]{1.0f, DEFAULT_ALPHA_TARGET});
        alphaAnimator.setRepeatCount(Animation.INFINITE);
        alphaAnimator.setRepeatMode(Animation.REVERSE);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(new BounceInterpolator());

        // All three play together on one view, so scale and alpha rise and fall in step; each half
        // cycle lasts the given duration, 2000 ms for the background.
        animatorSet.playTogether(xAnimator, yAnimator, alphaAnimator);

        return animatorSet;
    }
}

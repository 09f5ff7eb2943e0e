/*
 * Runs the recording screen. The constructor reads the bound views right after super(view), so
 * they must be filled by then. It sends a tap on the main layout to the pause listener, starts the
 * smile icon's endless blink and hides both warnings. After that, the recording code pushes the
 * title, duration, amplitude, reward level, happiness and time level into the views through the
 * show and update methods. onResume and onPause show and hide the wave. stopSmileAnim and
 * onDestroy stop the blink.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.base.BubbleView;
import com.gelitenight.waveview.library.WaveView;

/**
 * Holds the views of the recording screen. The generated binding fills these fields, so the
 * inflated layout needs a view for each id. A tap on the screen pauses the recording.
 */
public class AudioRecordingViewStub extends BaseStubView {

    @BindView(R.id.practiceTitle)
    TextView mPracticeTitle;
    @BindView(R.id.practicedDurationTitle)
    TextView mPracticedDurationTitle;
    @BindView(R.id.practicedDuration)
    TextView mPracticedDuration;
    @BindView(R.id.practicedCollectedHappinessTitle)
    TextView mPracticedCollectedHappinessTitle;
    @BindView(R.id.practicedHappiness)
    TextView mPracticedHappiness;

    @BindView(R.id.popWindow)
    RelativeLayout mPopWindow;
    @BindView(R.id.silenceWaring)
    TextView mSilenceWaring;
    @BindView(R.id.holoView)
    ImageView mHoloView;
    @BindView(R.id.mainLayout)
    View mMainLayout;
    @BindView(R.id.waringToast)
    TextView mWaringToast;
    @BindView(R.id.smileIcon)
    ImageView mSmileIcon;
    @BindView(R.id.animetImg)
    ImageView mAnimetImg;
    @BindView(R.id.wave)
    WaveView mWaveView;
    @BindView(R.id.bubbleView)
    BubbleView mBubbleView;
    @BindView(R.id.foguangView)
    ImageView mFoguangView;

    /**
     * The smile blinks until the happiness reward reaches its maximum.
     */
    private ObjectAnimator mSmileAnimator;

    /**
     * The listener is called with no null check, so it must be non-null or the first tap on the
     * main layout throws.
     */
    public AudioRecordingViewStub(View view, OnPauseListener listener) {
        super(view);
        mMainLayout.setOnClickListener(v -> listener.onRecordPause());
        // Alpha runs from 1.0 down to 0.3 in 500 ms, and each repeat reverses it, so one full fade
        // and return takes 1000 ms. Animation.REVERSE and Animation.INFINITE have the same values
        // as ValueAnimator's REVERSE (2) and INFINITE (-1), so the animator reads them as
        // intended.
        mSmileAnimator = ObjectAnimator.ofFloat(mSmileIcon, "alpha", 1.0f, 0.3f);
        mSmileAnimator.setDuration(500L);
        mSmileAnimator.setInterpolator(new LinearInterpolator());
        mSmileAnimator.setRepeatMode(Animation.REVERSE);
        mSmileAnimator.setRepeatCount(Animation.INFINITE);
        mSmileAnimator.start();
        // Both warnings start hidden. showSilenceAlertView toggles the silence one.
        // showWarnningTips shows the toast, and nothing in this class hides the toast again.
        mSilenceWaring.setVisibility(View.GONE);
        mWaringToast.setVisibility(View.GONE);
    }

    public void showTitle(String title) {
        mPracticeTitle.setText(title);
    }

    public void showSilenceAlertView(boolean show) {
        mSilenceWaring.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 有效录音时长
     */
    public void showRecordingDuration(int seconds) {
        // Uses the same formatter as the pause and summary windows' durations.
        mPracticedDuration.setText(CommonTimeFormater.playingTimeWithHour(seconds));
    }

    /**
     * amp runs from 0 to 100; the wave swells with it, up to twice its height.
     */
    public void showRecodingAmp(int amp) {
        // Float division keeps small amplitudes: 0 gives 1.0, 1 gives 1.01, 50 gives 1.5 and 100
        // gives 2.0. Input is not clamped, so 150 would give 2.5.
        mWaveView.setScaleY(1 + amp / 100f);
    }

    public void updateRewardLevel(int starLevel) {
        // The image's drawable picks its look from this level. No range is checked here.
        mHoloView.setImageLevel(starLevel);
    }

    public void updateRewardHappiness(int happiness) {
        mPracticedHappiness.setText(String.valueOf(happiness));
    }

    public void showWarnningTips(String tips) {
        mWaringToast.setText(tips);
        mWaringToast.setVisibility(View.VISIBLE);
    }

    /**
     * One level for every 15 minutes recorded.
     */
    public void updateRecordingTimeLevel(int level) {
        mFoguangView.setImageLevel(level);
    }

    public void stopSmileAnim() {
        // cancel leaves alpha wherever the blink stopped, for example 0.3. Resetting it to 1.0
        // keeps the smile from staying half faded.
        mSmileAnimator.cancel();
        mSmileIcon.setAlpha(1.0f);
    }

    public void onResume() {
        // The wave is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // paused and nothing shifts on resume.
        mWaveView.setVisibility(View.VISIBLE);
    }

    public void onPause() {
        mWaveView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite animator so it doesn't keep animating the icon after destroy.
        // Cancelling again after stopSmileAnim does no harm.
        mSmileAnimator.cancel();
    }

    public interface OnPauseListener {
        void onRecordPause();
    }
}

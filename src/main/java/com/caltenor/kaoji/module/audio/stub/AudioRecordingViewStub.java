package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.audio.base.BubbleView;
import com.gelitenight.waveview.library.WaveView;

/**
 * Holds the views of the recording screen. The generated binding fills these fields, so the
 * inflated layout needs a view for each id.
 */
public class AudioRecordingViewStub extends BaseViewHolder {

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
     * The base holder gets no view here. The fields stay null until a binding runs against a
     * source view.
     */
    protected AudioRecordingViewStub() {
        super(null);
    }
}

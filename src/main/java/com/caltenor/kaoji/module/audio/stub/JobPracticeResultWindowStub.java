/*
 * Holds the views of the job practice result window. showResult() writes the practiced duration
 * and the happiness, energy and gold counts. A tap on the dismiss button reaches onClick() through
 * the generated binding and is forwarded to whichever listener was last set with listener().
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

/**
 * Result window holder. Unlike the other stubs it extends BaseStubView directly, and its binding
 * is a stand-alone Unbinder rather than a subclass of the record window binding.
 */
public class JobPracticeResultWindowStub extends BaseStubView {
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.practicedDuration)
    TextView mPracticedDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardType)
    ImageView mRewardType;
    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        // With no listener set, or after listener(null), a dismiss tap is ignored rather than
        // failing.
        if (listener != null) listener.onJobPracticeButtonDismiss();
    }

    public JobPracticeResultWindowStub(View view) {
        super(view);
    }

    /**
     * Only sets text; the counters print as plain decimals, e.g. happiness 8 shows "8", and the
     * duration text comes from CommonTimeFormater.
     */
    public void showResult(int duration, int happiness, int energy, int gold) {
        mPracticedDuration.setText(CommonTimeFormater.playingTimeWithHour(duration));
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeEnergy.setText(String.valueOf(energy));
        mPracticeGold.setText(String.valueOf(gold));
    }

    public interface JobPracticeResultWindowStubListener {
        void onJobPracticeButtonDismiss();
    }

    private JobPracticeResultWindowStubListener listener;

    /**
     * Replaces any earlier listener, so only one receives dismiss taps.
     */
    public void listener(JobPracticeResultWindowStubListener listener) {
        this.listener = listener;
    }
}

package com.caltenor.kaoji.module.audio.stub;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;

/**
 * Running free practice window. It adds stars and a reward indicator, and it has one action button
 * instead of finish and go-on buttons.
 */
public class FreePracticeWindowStub extends BaseRecordWindowStub {

    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceStars)
    ImageView mPracticeStars;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardFinishedIndicator)
    TextView mRewardFinishedIndicator;
    @BindView(R.id.actionBtn)
    TextView mActionBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;

    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
}

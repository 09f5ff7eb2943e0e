package com.caltenor.kaoji.module.audio.stub;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;

public class JobPracticePauseStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.videoDemoBtn)
    TextView mVideoDemoBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.finishBtn)
    TextView mFinishBtn;
    @BindView(R.id.goonBtn)
    TextView mGoonBtn;
    @BindView(R.id.practiceState)
    LinearLayout mPracticeState;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    /**
     * Bound as a TextView here, while JobPracticeDescStub binds the same id as a LinearLayout.
     * Each class must be used with its own layout.
     */
    @BindView(R.id.teacherRequireView)
    TextView mTeacherRequireView;
}

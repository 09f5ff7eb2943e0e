package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.MediaUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Job description window showing the teacher's requirements and a demo video thumbnail.
 */
public class JobPracticeDescStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.divder)
    View mDivder;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardFinishedIndicator)
    TextView mRewardFinishedIndicator;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.jobTitle)
    TextView mJobTitle;
    @BindView(R.id.teacherHint)
    TextView mTeacherHint;
    @BindView(R.id.teacherRequireView)
    LinearLayout mTeacherRequireView;
    @BindView(R.id.demoVideoThumbNail)
    RoundedImageView mDemoVideoThumbNail;
    @BindView(R.id.demoVideoView)
    FrameLayout mDemoVideoView;

    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;

    /**
     * Opens the video named by the tag of the demo view. The tag must hold a String or the cast
     * throws, and a null tag is passed on as null.
     */
    @OnClick(R.id.demoVideoView)
    public void onClick() {
        //open demo video view
        MediaUtil.openVideo((String) mDemoVideoView.getTag());
    }
}

/*
 * Drives the pause window of a job practice. The constructor connects the finish and go-on buttons
 * to a listener. setVideoDemo() reveals a demo button that opens the stored path,
 * showTeacherRequire() fills the requirement text, and show() fills the duration and three
 * counters. The button handlers rely on the views being bound by the time super(view) returns.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.action.MediaUtil;

import com.caltenor.base.utils.CommonTimeFormater;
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
    @BindView(R.id.teacherRequireView)
    TextView mTeacherRequireView;

    /**
     * Pause window of a teacher's task: what the recording has earned, the teacher's requirement
     * and the demo video, finish or go on.
     */
    public JobPracticePauseStub(View view, FreePracticePauseStub.PauseActionListener listener) {
        super(view);
        // Both buttons hide the window first and then notify the listener, whose type is the pause
        // listener declared in FreePracticePauseStub.
        mFinishBtn.setOnClickListener(v -> {
            hideView();
            listener.onFinishPractice();
        });
        mGoonBtn.setOnClickListener(v -> {
            hideView();
            listener.onResumePractice();
        });
        // The demo button stays hidden until setVideoDemo(); the click reads the path from the tag
        // at tap time, so a later setVideoDemo() call replaces the path without registering a new
        // listener.
        mVideoDemoBtn.setVisibility(View.GONE);
        mVideoDemoBtn.setOnClickListener(v -> MediaUtil.openVideo((String) mVideoDemoBtn.getTag()));
    }

    public void setVideoDemo(String demoPath) {
        mVideoDemoBtn.setTag(demoPath);
        mVideoDemoBtn.setVisibility(View.VISIBLE);
    }

    public void showTeacherRequire(String require) {
        mTeacherRequireView.setText(require);
    }

    /**
     * Only sets text, without changing visibility; the counters print as plain decimals, e.g. gold
     * 25 shows "25", while the duration text comes from CommonTimeFormater.
     */
    public void show(int duration, int happiness, int energy, int gold) {
        mPracticeDuration.setText(CommonTimeFormater.playingTimeWithHour(duration));
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeEnergy.setText(String.valueOf(energy));
        mPracticeGold.setText(String.valueOf(gold));
    }
}

/*
 * Describes a teacher-assigned task before it is recorded. setJobTask fills the title, the
 * reminder, a fresh description text, the earnings and the finished indicator. It shows the demo
 * video view only when there is a demo path, which it stores in that view's tag for onClick to
 * open. setJobTask does not call showView. hide2Record removes the window and starts recording
 * through the listener given at construction.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.proto.Data;

import app.action.MediaUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.makeramen.roundedimageview.RoundedImageView;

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

    private FreePracticeWindowStub.OnStartPracticeListener mOnStartPracticeListener;

    public JobPracticeDescStub(View view, FreePracticeWindowStub.OnStartPracticeListener listener) {
        super(view);
        // Used by hide2Record with no null check, so it must be non-null.
        mOnStartPracticeListener = listener;
    }

    /**
     * Shows the teacher's task and what its practice has earned so far. The demo video view is
     * shown only when the task has a demo.
     */
    public void setJobTask(Data.TodayTaskInfo info) {
        mJobTitle.setText(info.title);
        mTeacherHint.setText(info.reminder);
        // A new TextView is built on each call from the stub's context to hold the description.
        TextView require = new TextView(getContext());
        require.setText(info.description);
        // Old children are removed before the new one is added, so calling setJobTask again
        // replaces the description instead of stacking a second one.
        mTeacherRequireView.removeAllViews();
        mTeacherRequireView.addView(require);
        mPracticeDuration.setText(CommonTimeFormater.playingTimeWithHour(info.exerciseTime));
        mPracticeHappiness.setText(String.valueOf(info.happiness));
        mPracticeEnergy.setText(String.valueOf(info.energy));
        mPracticeGold.setText(String.valueOf(info.gold));
        // The same rule as the free-practice window, e.g. stars 2/3 gives false. Stars count
        // toward it here even though this window shows no star level.
        boolean finished = info.stars >= info.maxStars && info.energy >= info.maxEnergy && info.gold >= info.maxGold;
        mRewardFinishedIndicator.setVisibility(finished ? View.VISIBLE : View.GONE);
        // All three checks are needed. A missing demo, a null path or an empty path "" all hide
        // the view, so it can't be tapped without a path.
        if (info.demoVideo != null && info.demoVideo.demoPath != null && !info.demoVideo.demoPath.isEmpty()) {
            // The tag carries the path to onClick. A later call without a demo hides the view but
            // leaves the old tag.
            mDemoVideoView.setTag(info.demoVideo.demoPath);
            displayImag(info.demoVideo.thumbnail, mDemoVideoThumbNail);
            mDemoVideoView.setVisibility(View.VISIBLE);
        } else {
            mDemoVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * The description makes way for the recording, which starts at once.
     */
    public void hide2Record() {
        // Removed at once with hideView, not the animated hide(), before recording starts.
        hideView();
        mOnStartPracticeListener.onStartPractice();
    }

    /**
     * The view is only visible after setJobTask has set its tag, so a tap passes the stored path
     * to MediaUtil.openVideo.
     */
    @OnClick(R.id.demoVideoView)
    public void onClick() {
        //open demo video view
        MediaUtil.openVideo((String) mDemoVideoView.getTag());
    }
}

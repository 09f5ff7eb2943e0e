/*
 * Shows today's free-practice progress and starts a practice on request. show copies the duration,
 * star level and rewards into the views and sets the finished indicator from the maximums. It then
 * makes the window visible, so the window always appears filled. The action button takes the
 * window away and calls the start listener, if one is set.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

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

    private OnStartPracticeListener mOnStartPracticeListener;

    public FreePracticeWindowStub(View view) {
        super(view);
        // hideView removes the window with no fade, and only then does the optional listener start
        // the practice. With no listener, the tap just closes the window.
        mActionBtn.setOnClickListener(v -> {
            hideView();
            if (mOnStartPracticeListener != null) {
                mOnStartPracticeListener.onStartPractice();
            }
        });
    }

    /**
     * A later call replaces the listener. Passing null leaves the button only closing the window.
     */
    public void setOnStartPracticeListener(OnStartPracticeListener listener) {
        mOnStartPracticeListener = listener;
    }

    /**
     * Shows what today's practice has earned so far; the indicator shows once every reward is at
     * its maximum.
     */
    public void show(Data.TodayTaskInfo info) {
        mPracticeDuration.setText(CommonTimeFormater.playingTimeWithHour(info.exerciseTime));
        mPracticeStars.setImageLevel(info.stars);
        mPracticeHappiness.setText(String.valueOf(info.happiness));
        mPracticeEnergy.setText(String.valueOf(info.energy));
        mPracticeGold.setText(String.valueOf(info.gold));
        // Happiness does not count. For example, stars 3/3 and energy 10/10 with gold 4/5 gives
        // false and hides the indicator. A value above its maximum counts as reached.
        boolean finished = info.stars >= info.maxStars && info.energy >= info.maxEnergy && info.gold >= info.maxGold;
        mRewardFinishedIndicator.setVisibility(finished ? View.VISIBLE : View.GONE);
        // Called after every view is filled, so the window never flashes values left from an
        // earlier show.
        showView();
    }

    public interface OnStartPracticeListener {
        void onStartPractice();
    }
}

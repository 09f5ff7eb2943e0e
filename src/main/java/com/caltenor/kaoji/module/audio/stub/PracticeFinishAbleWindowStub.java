/*
 * Holds the views of a record window showing duration, happiness, energy and gold, a star level
 * image and a sign-in task button. A tap on that button hides the window through onClick().
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.kaoji.R;

public class PracticeFinishAbleWindowStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.starLevel)
    ImageView mStarLevel;
    @BindView(R.id.signinTaskBtn)
    TextView mSigninTaskBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;

    /**
     * Called through the binding's debounced listener, so rapid taps reach it once. It forwards to
     * the inherited hide().
     */
    @OnClick(R.id.signinTaskBtn)
    public void onClick() {
        hide();
    }

    /**
     * Takes no listener, so nothing outside the stub learns of the sign-in tap; only the binding
     * connects that tap to onClick().
     */
    public PracticeFinishAbleWindowStub(View view) {
        super(view);
    }
}

/*
 * Result window of a saved free practice. showResult writes the dismiss button label, the star
 * level and the three rewards. The generated binding routes a dismiss tap to onClick, which
 * forwards it to the listener set through listener(). If no listener is set, the tap does nothing.
 * The wheel, sucker, reward type and rain layout are bound but not used in this class.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

public class FreePracticeResultWindowStub extends BaseStubView {

    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.rewardStar)
    ImageView mRewardStar;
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
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        // The listener is set after construction, if at all, so it may still be null when the
        // button is tapped.
        if (listener != null) listener.onFreePracticeButtonDismiss();
    }

    public FreePracticeResultWindowStub(View view) {
        super(view);
    }

    /**
     * The reward of the practice just saved; buttonName names what the dismiss button does.
     */
    public void showResult(String buttonName, int starLevel, int happiness, int energy, int gold) {
        mDismissBtn.setText(buttonName);
        // The star image's drawable picks its look from this level.
        mRewardStar.setImageLevel(starLevel);
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeEnergy.setText(String.valueOf(energy));
        mPracticeGold.setText(String.valueOf(gold));
    }

    public interface FreePracticeResultWindowStubListener {
        void onFreePracticeButtonDismiss();
    }

    /**
     * Declared after the interface but used like any field. A later call to listener() replaces
     * it.
     */
    private FreePracticeResultWindowStubListener listener;

    /**
     * Passing null turns the dismiss button back into a no-op.
     */
    public void listener(FreePracticeResultWindowStubListener listener) {
        this.listener = listener;
    }
}

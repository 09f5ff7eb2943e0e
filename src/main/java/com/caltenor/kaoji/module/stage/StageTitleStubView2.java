/*
 * Stage title bar that shows a district name, happiness progress against a target, and energy and
 * coin counts, plus a back button that finishes the activity passed in. setStageInfo fills every
 * label in one call, reusing a single StringBuilder, and passes energy and coin values above 10000
 * through a string resource format instead of printing them plainly.
 */
package com.caltenor.kaoji.module.stage;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class StageTitleStubView2 extends BaseStubView {
    @BindView(R.id.backBtn)
    AutoBgImageView mBackBtn;
    @BindView(R.id.stageTitle)
    TextView mStageTitle;
    @BindView(R.id.earnedImg)
    ImageView mEarnedImg;
    @BindView(R.id.progressBar)
    RoundCornerProgressBar mProgressBar;
    @BindView(R.id.earnedValue)
    TextView mEarnedValue;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.totalValue)
    TextView mTotalValue;
    @BindView(R.id.targetLayout)
    View mTargetLayout;

    /**
     * The activity may be null, in which case the back button does nothing.
     */
    public StageTitleStubView2(View view, Activity activity) {
        super(view);
        mActivity = activity;
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        if (mActivity != null) {
            // The sound plays only when there is an activity to finish.
            CommonSoundEffecUtils.playGameBackBtnSoundEffect();
            mActivity.finish();
        }
    }

    /**
     * Shared by the energy and coin labels; cleared with setLength(0) before each use.
     */
    private StringBuilder mStringBuilder = new StringBuilder();
    private Activity mActivity;

    public View getTargetLayout() {
        return mTargetLayout;
    }

    public void setStageInfo(String districtNameValue, int valueEarned, int totalValue, int enerEarned, int coinEarned) {
        mStageTitle.setText(districtNameValue);
        // The max is set before the progress so the progress is applied against the new target.
        mProgressBar.setMax(totalValue);
        mProgressBar.setProgress(valueEarned);
        mEarnedValue.setText(String.valueOf(valueEarned));
        mStringBuilder.setLength(0);
        // Values above 10000 are divided by 10000 and passed as a float to the Txt10Thuans format,
        // so 25000 passes 2.5; exactly 10000 and below are shown as plain integers.
        if (enerEarned > 10000) {
            mStringBuilder.append(getContext().getString(R.string.Txt10Thuans, enerEarned / 10000f));
        } else {
            mStringBuilder.append(enerEarned);
        }
        mEarnedEnerge.setText(mStringBuilder.toString());
        mStringBuilder.setLength(0);
        if (coinEarned > 10000) {
            mStringBuilder.append(getContext().getString(R.string.Txt10Thuans, coinEarned / 10000f));
        } else {
            mStringBuilder.append(coinEarned);
        }
        mEarnedCoins.setText(mStringBuilder.toString());
        mTotalValue.setText(" / " + String.valueOf(totalValue));
    }
}

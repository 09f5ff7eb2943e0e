/*
 * Pop-up that shows what a completed stage task gave. showReward fills in the star, energy, coin
 * and extra fields and then makes the view visible. The overridden setVisibility drives the
 * animations: showing the view starts the endless wheel spin and the red-packet rain, and any
 * other visibility cancels both. The dismiss button therefore stops them by hiding the view.
 * destory releases the animator and the rain layout when the view is discarded.
 */
package com.caltenor.kaoji.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.StorageUtils;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;

public class RewardView extends RelativeLayout {
    @BindDimen(R.dimen.px_20)
    int px20;
    @BindDimen(R.dimen.px_40)
    int px40;
    @BindDimen(R.dimen.px_60)
    int px60;
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.rewardEngergy)
    TextView mRewardEngergy;
    @BindView(R.id.rewardCoin)
    TextView mRewardCoin;

    @BindView(R.id.rewardType)
    ImageView mRewardType;

    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;

    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;

    @BindView(R.id.rewardStar)
    ImageView mRewardStar;

    @BindView(R.id.otherContainer)
    LinearLayout mOtherContainer;

    /**
     * With only this constructor, the view can be built in code but not inflated from XML, which
     * needs a (Context, AttributeSet) constructor.
     */
    public RewardView(Context context) {
        super(context);
        inflate(context, R.layout.task_reward, this);
        ButterKnife.bind(this);
        // Must run after bind, because the animator targets the bound mWheel.
        rotateAnimator = createRotateAnimator();
    }

    private ObjectAnimator rotateAnimator;

    private ObjectAnimator createRotateAnimator() {
        // One full turn every 6000 ms at constant speed, repeated until cancel is called.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(mWheel, "rotation", 0, 360);
        rotate.setDuration(6000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        return rotate;
    }

    @OnClick({R.id.dismissBtn})
    public void onClick() {
        StorageUtils.clearMemory();
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            rotateAnimator.start();
            mRainLayout.startRain();
        } else {
            // INVISIBLE and GONE both end up here, so either one stops the spin and the rain.
            rotateAnimator.cancel();
            mRainLayout.stopRain();
        }
    }

    /**
     * Shows what a claimed stage task gave: reward type 1 is stars, 2 energy and 3 coins; the rest
     * are listed below them.
     */
    public void showReward(Task.CompleteStageTaskResp resp) {
        // Resets every field first, so values from an earlier reward never carry over. A type
        // missing from the response shows 0.
        mRewardEngergy.setText("0");
        mRewardCoin.setText("0");
        mRewardStar.setImageLevel(0);
        mOtherContainer.removeAllViews();
        for (Data.TaskReward reward : resp.reward) {
            switch (reward.type) {
                case 1:
                    // The amount selects the drawable's level; for example, 2 picks the level-2
                    // image of a level-list star drawable.
                    mRewardStar.setImageLevel(reward.amount);
                    break;
                case 2:
                    mRewardEngergy.setText(String.valueOf(reward.amount));
                    break;
                case 3:
                    mRewardCoin.setText(String.valueOf(reward.amount));
                    break;
                default:
                    // An unknown type adds a bare TextView with its amount only, and nothing shows
                    // which type it was.
                    TextView other = new TextView(getContext());
                    other.setText(String.valueOf(reward.amount));
                    mOtherContainer.addView(other);
                    break;
            }
        }
        // Showing the view through the override also starts the wheel and the rain.
        setVisibility(VISIBLE);
    }

    public void destory() {
        // Does not change visibility, so a later setVisibility(VISIBLE) would start the animator
        // again.
        rotateAnimator.cancel();
        mRainLayout.destory();
    }


}

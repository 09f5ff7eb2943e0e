/*
 * Overlay that highlights the fakeLottery frame with a pulsing glow. It starts hidden, and attach
 * adds it over the activity and shows it. The overridden setVisibility starts or cancels the glow
 * animation. Tapping the frame hides the overlay, advances the newbie-guide state and opens
 * LotteryActivity.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.lottery.LotteryActivity;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.utils.anim.AnimationCreator;

public class StageLotteryGuide extends RelativeLayout {
    @BindView(R.id.guangView)
    ImageView mGuangView;
    @BindView(R.id.fakeLottery)
    FrameLayout mFakeLottery;
    Animator mAnimator;


    public StageLotteryGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_stage_lottery_guide, this);
        ButterKnife.bind(this);
        mAnimator = AnimationCreator.createAlphaAnim(mGuangView);
        // Must come after mAnimator is created, because the overridden setVisibility cancels the
        // animator and would fail if it were still null.
        setVisibility(GONE);
    }

    @OnClick(R.id.fakeLottery)
    public void onClick() {
        setVisibility(View.GONE);
        NewBeeGuideManager.getInstance().updateNewBeeState();
        // Runs after the state update, so the guide step is recorded before the lottery screen
        // opens.
        LotteryActivity.enter();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mAnimator.start();
        } else {
            mAnimator.cancel();
        }
    }

    public void attach(final Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(View.VISIBLE);
    }
}

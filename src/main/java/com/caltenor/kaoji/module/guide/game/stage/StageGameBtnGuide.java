/*
 * Overlay that points at the stage's start-game control and pulses a glow image with an alpha
 * animation while it is visible. attach adds it over the activity and shows it, and the overridden
 * setVisibility starts the animation. Either button advances the newbie-guide state and hides the
 * overlay. Only the start button also launches the game through the StageBottomStubView2 passed to
 * the constructor.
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
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.stage.StageBottomStubView2;
import com.caltenor.kaoji.utils.anim.AnimationCreator;

public class StageGameBtnGuide extends RelativeLayout {
    @BindView(R.id.holoView)
    ImageView mHoloView;
    @BindView(R.id.dismissBtn)
    View mDismissBtn;
    StageBottomStubView2 mStageBottomStubView2;
    Animator mAnimator;

    public StageGameBtnGuide(Context context, StageBottomStubView2 stageBottomStubView2) {
        super(context);
        inflate(context, R.layout.stage_game_button_guide, this);
        ButterKnife.bind(this);
        mStageBottomStubView2 = stageBottomStubView2;
        mAnimator = AnimationCreator.createAlphaAnim(mHoloView);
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

    public void attach(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }

    @OnClick({R.id.startGameBtn, R.id.dismissBtn})
    public void onClick(View v) {
        // The state is recorded before the overlay hides and before playGame runs, whichever
        // button was pressed.
        NewBeeGuideManager.getInstance().updateNewBeeState();
        setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.startGameBtn:
                mStageBottomStubView2.playGame();
                break;
            default:
                break;
        }
    }
}

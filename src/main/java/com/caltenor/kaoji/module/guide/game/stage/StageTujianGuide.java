/*
 * Overlay that highlights a spot with a pulsing glow image. It starts hidden, and attach adds it
 * over the activity and shows it. The overridden setVisibility starts the glow on VISIBLE and
 * cancels it otherwise. The action button advances the newbie-guide state and then hides the
 * overlay.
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
import com.caltenor.kaoji.utils.anim.AnimationCreator;

public class StageTujianGuide extends RelativeLayout {
    @BindView(R.id.guangView)
    ImageView mGuangView;
    Animator mAnimator;


    public StageTujianGuide(Context context) {
        super(context);
        inflate(context, R.layout.stage_tujian_guide, this);
        ButterKnife.bind(this);
        mAnimator = AnimationCreator.createAlphaAnim(mGuangView);
        // Placed after the animator is created, because the overridden setVisibility cancels
        // mAnimator, which would otherwise still be null.
        setVisibility(GONE);
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        NewBeeGuideManager.getInstance().updateNewBeeState();
        setVisibility(View.GONE);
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

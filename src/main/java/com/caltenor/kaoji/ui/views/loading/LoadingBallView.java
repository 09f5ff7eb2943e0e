/*
 * A two-ball loading indicator: the blue ball's scale runs 1 to 2 and back while the yellow ball's
 * runs 2 to 1 and back on the same timing, so the two pulse in opposite phase without end. The
 * animators are built once in the constructor; attaching to a window while visible, or
 * setVisibility(VISIBLE), starts them, and detaching or any other visibility cancels them.
 */
package com.caltenor.kaoji.ui.views.loading;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class LoadingBallView extends LinearLayout
{
    @BindView(R.id.loadingBallBlue)
    ImageView mLoadingBallBlue;
    @BindView(R.id.loadingBallYellow)
    ImageView mLoadingBallYellow;
    /**
     * Length in milliseconds of one half-cycle, a single grow or shrink, for all four animators;
     * it is read only when initAnimators builds them.
     */
    private int duration = 500;
    AnimatorSet blueAnimatorSet;
    AnimatorSet yellowAnimatorSet;
    
    public LoadingBallView(Context context)
    {
        this(context, null);
    }
    
    public LoadingBallView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.loading_view, this);
        ButterKnife.bind(this);
        // Must follow bind, because the animators take the bound ImageViews as their targets.
        initAnimators();
    }
    
    private void initAnimators()
    {
        blueAnimatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mLoadingBallBlue, "ScaleX", 1f, 2f);
        anim1.setDuration(duration);
        // INFINITE with REVERSE makes each animator swing back and forth: 1 to 2 over 500 ms, then
        // 2 to 1, and so on until cancelled.
        anim1.setRepeatCount(ObjectAnimator.INFINITE);
        anim1.setRepeatMode(ObjectAnimator.REVERSE);
        anim1.setInterpolator(new LinearInterpolator());
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mLoadingBallBlue, "scaleY", 1f, 2f);
        anim2.setRepeatMode(ObjectAnimator.REVERSE);
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        anim2.setDuration(duration);
        anim2.setInterpolator(new LinearInterpolator());
        blueAnimatorSet.playTogether(anim1, anim2);
        
        yellowAnimatorSet = new AnimatorSet();
        ObjectAnimator anim_yellow_1 = ObjectAnimator.ofFloat(mLoadingBallYellow, "ScaleX", 2f, 1f);
        anim_yellow_1.setDuration(duration);
        anim_yellow_1.setRepeatCount(ObjectAnimator.INFINITE);
        anim_yellow_1.setRepeatMode(ObjectAnimator.REVERSE);
        anim_yellow_1.setInterpolator(new LinearInterpolator());
        ObjectAnimator anim_yellow_2 = ObjectAnimator.ofFloat(mLoadingBallYellow, "scaleY", 2f, 1f);
        anim_yellow_2.setRepeatMode(ObjectAnimator.REVERSE);
        anim_yellow_2.setRepeatCount(ObjectAnimator.INFINITE);
        anim_yellow_2.setDuration(duration);
        anim_yellow_2.setInterpolator(new LinearInterpolator());
        yellowAnimatorSet.playTogether(anim_yellow_1, anim_yellow_2);
    }

    private void startAnimators()
    {
        blueAnimatorSet.start();
        yellowAnimatorSet.start();
    }

    private void stopAnimators()
    {
        blueAnimatorSet.cancel();
        yellowAnimatorSet.cancel();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A view attached while hidden waits for setVisibility(VISIBLE) to start animating.
        if(getVisibility() == VISIBLE)
        {
            startAnimators();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancelling here stops the endlessly repeating animators once the view leaves the window.
        stopAnimators();
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        if(visibility == VISIBLE)
        {
            startAnimators();
        }else
        {
            stopAnimators();
        }
    }
}

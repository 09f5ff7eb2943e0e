/*
 * Builds the third guide page as a self-inflating layout whose pieces animate in on a fixed
 * timeline each time show() runs. The constructor loads five view animations and chains their
 * start offsets, so each begins when an earlier one finishes. show() starts all of them at the
 * same moment, so the offsets alone set the order. When the final slide-up ends, a frame-by-frame
 * heart drawable starts and the owner is told through GuidePageListener.animateActionButton(3).
 * The hidden flag is shared by hide(), show() and that end listener, so a run cut short by hide()
 * skips the finish step.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class GuidePageThree extends RelativeLayout implements GuidePage {

    @BindView(R.id.topBg)
    ImageView mTopBg;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.bigOne)
    ImageView mBigOne;
    @BindView(R.id.topHolyShit)
    ImageView mTopHolyShit;
    @BindView(R.id.bottomBg)
    ImageView mBottomBg;
    @BindView(R.id.bottomBullShit)
    ImageView mBottomBullShit;
    @BindView(R.id.fucker)
    RelativeLayout mFucker;
    @BindView(R.id.topFucker)
    RelativeLayout mTopFucker;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.heart)
    ImageView mHeart;

    /**
     * Each Animation is reused on every show(). Its start offset is fixed once in the constructor
     * and is never recomputed.
     */
    private Animation leftToRightAnim;
    private Animation topFadeAnim;
    private Animation bigOneFadeAnim;
    private Animation rightToLeftAnim;
    private Animation bottomToTopAnim;

    private AnimationDrawable heartDrawable;

    private GuidePageListener callback;

    private boolean hidden;

    public GuidePageThree(Context context) {
        super(context);
        inflate(context, R.layout.guide_page3, this);
        ButterKnife.bind(this);
        leftToRightAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        topFadeAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bigOneFadeAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
        rightToLeftAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);
        bottomToTopAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);

        // The topFade step starts when the left-to-right slide ends. The big-one fade and the
        // right-to-left slide both start when topFade ends, and the slide-up follows the
        // right-to-left slide. If every duration were a hypothetical 400 ms, the starts would be
        // 0, 400, 800, 800 and 1200 ms.
        topFadeAnim.setStartOffset(leftToRightAnim.getDuration());
        // This 300 ms replaces the resource's duration. No later offset reads it, so changing it
        // alters only this fade.
        bigOneFadeAnim.setDuration(300);
        bigOneFadeAnim.setStartOffset(topFadeAnim.getDuration() + topFadeAnim.getStartOffset());
        rightToLeftAnim.setStartOffset(topFadeAnim.getStartOffset() + topFadeAnim.getDuration());
        bottomToTopAnim.setStartOffset(rightToLeftAnim.getStartOffset() + rightToLeftAnim.getDuration());
        // The cast needs the layout to give mHeart an AnimationDrawable, or the constructor throws
        // ClassCastException. It must follow ButterKnife.bind, which fills mHeart.
        heartDrawable = (AnimationDrawable) mHeart.getDrawable();

        bottomToTopAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An end reported while the page is hidden, or before the animation has really
                // ended, is ignored. That way a run stopped by hide() neither starts the heart nor
                // notifies the listener.
                if (hidden || !animation.hasEnded()) {
                    return;
                }
                heartDrawable.start();
                if (callback != null) {
                    // The argument 3 tells the listener which page finished.
                    callback.animateActionButton(3);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        topFadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        leftToRightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rightToLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The page starts invisible, and only show() makes it visible.
        setVisibility(INVISIBLE);
    }

    @Override
    public void hide() {
        // The flag is set before the clears below, so any end callback those clears trigger sees
        // the page as hidden.
        hidden = true;
        heartDrawable.stop();
        mTopFucker.clearAnimation();
        mTopHolyShit.clearAnimation();
        mFucker.clearAnimation();
        mSucker.clearAnimation();
    }

    @Override
    public void show() {
        // Calling hide() first resets every running piece, so a repeated show() restarts the
        // timeline from zero. The flag is then lowered before any animation starts.
        hide();
        hidden = false;
        setVisibility(VISIBLE);
        mTopFucker.startAnimation(leftToRightAnim);
        mTopHolyShit.startAnimation(topFadeAnim);
        mBigOne.startAnimation(bigOneFadeAnim);
        mFucker.startAnimation(rightToLeftAnim);
        mSucker.startAnimation(bottomToTopAnim);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This setter returns this so it can be chained onto construction. A null callback is allowed
     * because the end listener checks for it.
     */
    public GuidePageThree setCallback(GuidePageListener callback) {
        this.callback = callback;
        return this;
    }
}

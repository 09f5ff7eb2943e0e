/*
 * Builds the first guide page: six views enter one after another when show() runs, then a star
 * blinks without end. The constructor chains start offsets so each entrance begins as the previous
 * one ends. show() starts them together, and the offsets decide the order. When the last slide-up
 * ends on a page still shown, the star appears and loops, and the listener receives
 * animateActionButton(1). hide() sets the shared hidden flag, hides the star and clears every
 * animation, so the next show() starts fresh.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class GuidePagerOne extends RelativeLayout implements GuidePage {

    @BindView(R.id.topBg)
    ImageView mTopBg;
    @BindView(R.id.bigOne)
    ImageView mBigOne;
    @BindView(R.id.topHolyShit)
    ImageView mTopHolyShit;
    @BindView(R.id.bottomBg)
    ImageView mBottomBg;
    @BindView(R.id.bottomBullShit)
    ImageView mBottomBullShit;
    @BindView(R.id.bigTwo)
    ImageView mBigTwo;
    @BindView(R.id.star)
    ImageView mStar;

    /**
     * Unlike the entrance animations, show() does not start this one; the bigTwo end listener
     * does.
     */
    private Animation starAnim;

    private Animation topBgAnim;
    private Animation bigOneAnim;
    private Animation topHolyShitAnim;
    private Animation bottomBgAnim;
    private Animation bottomBullShitAnim;
    private Animation bigTwoAnim;

    private GuidePageListener callback;

    private boolean hidden;

    public GuidePagerOne(Context context) {
        super(context);
        inflate(context, R.layout.guide_page_1, this);
        ButterKnife.bind(this);
        bigOneAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        bigTwoAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        topBgAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        bottomBgAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);
        topHolyShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bottomBullShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        starAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        // topBg has no offset and runs first, followed by bigOne, topHolyShit, bottomBg,
        // bottomBullShit and bigTwo. With a hypothetical 400 ms for each, bigOne starts at 400 ms
        // and bigTwo at 2000 ms.
        bigOneAnim.setStartOffset(topBgAnim.getDuration());
        topHolyShitAnim.setStartOffset(bigOneAnim.getStartOffset() + bigOneAnim.getDuration());
        bottomBgAnim.setStartOffset(topHolyShitAnim.getStartOffset() + topHolyShitAnim.getDuration());
        bottomBullShitAnim.setStartOffset(bottomBgAnim.getStartOffset() + bottomBgAnim.getDuration());
        bigTwoAnim.setStartOffset(bottomBullShitAnim.getStartOffset() + bottomBullShitAnim.getDuration());


        //星星无限循环
        starAnim.setRepeatCount(Animation.INFINITE);
        // With infinite repeats in reverse mode, the star fades back and forth and never ends on
        // its own. It runs until hide() clears it.
        starAnim.setRepeatMode(Animation.REVERSE);

        // The star stays hidden until the entrance sequence completes.
        mStar.setVisibility(GONE);
        bigTwoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An end reported after hide(), or before the animation has finished, is ignored.
                // This keeps the star hidden and the listener silent.
                if (hidden || !animation.hasEnded()) {
                    return;
                }
                mStar.setVisibility(VISIBLE);
                mStar.startAnimation(starAnim);
                if (callback != null) {
                    callback.animateActionButton(1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // These two listeners are field initializers declared below. Java runs them before the
        // constructor body, so they are already assigned here.
        topBgAnim.setAnimationListener(leftToRightListener);
        bottomBgAnim.setAnimationListener(rightToLeftListener);

        bottomBullShitAnim.setAnimationListener(new Animation.AnimationListener() {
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
        // The page stays invisible until show() is called.
        setVisibility(INVISIBLE);
    }

    @Override
    public void hide() {
        // The flag is set before the clears, so any end callback those clears trigger is skipped.
        hidden = true;
        // The star returns to GONE, so a later show() reveals it only after bigTwo finishes again.
        mStar.setVisibility(GONE);
        mTopBg.clearAnimation();
        mBigTwo.clearAnimation();
        mBigOne.clearAnimation();
        mTopHolyShit.clearAnimation();
        mBottomBg.clearAnimation();
        mBottomBullShit.clearAnimation();
        mStar.clearAnimation();
    }

    @Override
    public void show() {
        // Resetting through hide() makes a repeated show() restart the timeline. The star is not
        // started here.
        hide();
        hidden = false;
        setVisibility(VISIBLE);
        mTopBg.startAnimation(topBgAnim);
        mBigOne.startAnimation(bigOneAnim);
        mTopHolyShit.startAnimation(topHolyShitAnim);
        mBottomBg.startAnimation(bottomBgAnim);
        mBottomBullShit.startAnimation(bottomBullShitAnim);
        mBigTwo.startAnimation(bigTwoAnim);
    }

    @Override
    public View getView() {
        return this;
    }


    private Animation.AnimationListener leftToRightListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    private Animation.AnimationListener rightToLeftListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * This setter can be chained. A null callback is allowed because the end listener checks for
     * it.
     */
    public GuidePagerOne setCallback(GuidePageListener callback) {
        this.callback = callback;
        return this;
    }
}

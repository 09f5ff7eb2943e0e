/*
 * Builds the second guide page, which reveals eleven views one after another when show() runs and
 * then starts a looping frame drawable. The constructor loads one animation per view and chains
 * the start offsets so each begins as the previous one ends. show() starts them all at once, and
 * the offsets alone set the order. When the last fade ends on a page still shown, the faker
 * drawable starts and the listener receives animateActionButton(2). hide() stops everything and
 * sets the hidden flag that this end listener reads.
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

public class GuidePageTwo extends RelativeLayout implements GuidePage {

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
    @BindView(R.id.name)
    ImageView mName;
    @BindView(R.id.earth)
    ImageView mEarth;
    @BindView(R.id.fucker)
    ImageView mFucker;
    @BindView(R.id.superManName)
    ImageView mSuperManName;
    @BindView(R.id.faker)
    ImageView mFaker;

    private Animation bigOneAnim;
    private Animation superManNameAnim;
    private Animation bottomBgAnim;
    private Animation topBgAnim;
    private Animation topHolyShitAnim;
    private Animation starAnim;
    private Animation bottomBullShitAnim;
    private Animation fakerAnim;
    private Animation lowerFadeAnim;
    private Animation earthAnim;
    private Animation nameAnim;

    private AnimationDrawable fakerDrawable;

    private GuidePageListener callback;

    private boolean hidden;

    public GuidePageTwo(Context context) {
        super(context);
        inflate(context, R.layout.guide_page2, this);
        ButterKnife.bind(this);
        // The layout must give mFaker an AnimationDrawable, or the cast throws. The line needs
        // mFaker, so it follows ButterKnife.bind.
        fakerDrawable = (AnimationDrawable) mFaker.getDrawable();
        // Animations from the same resource are loaded separately because each needs its own start
        // offset, and one shared instance could hold only one offset.
        bigOneAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        superManNameAnim = AnimationUtils.loadAnimation(context, R.anim.translatb2t);
        bottomBgAnim = AnimationUtils.loadAnimation(context, R.anim.translatel2r);
        topBgAnim = AnimationUtils.loadAnimation(context, R.anim.translater2l);
        topHolyShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        starAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        bottomBullShitAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        fakerAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        lowerFadeAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        earthAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        nameAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_anim2);
        // bigOne waits for the length of bottomBgAnim, read while that animation has no offset
        // yet. topBgAnim keeps offset zero and runs first.
        bigOneAnim.setStartOffset(bottomBgAnim.getDuration());
        // From here each step starts at the previous start plus its duration: star, topHolyShit,
        // lower fade, bottomBg, bottomBullShit, superManName, earth, name, faker. If every
        // duration were 500 ms, bigOne would start at 500 ms, star at 1000 and faker at 5000.
        starAnim.setStartOffset(bigOneAnim.getStartOffset() + bigOneAnim.getDuration());
        topHolyShitAnim.setStartOffset(starAnim.getStartOffset() + starAnim.getDuration());
        lowerFadeAnim.setStartOffset(topHolyShitAnim.getStartOffset() + topHolyShitAnim.getDuration());
        bottomBgAnim.setStartOffset(lowerFadeAnim.getStartOffset() + lowerFadeAnim.getDuration());
        bottomBullShitAnim.setStartOffset(bottomBgAnim.getStartOffset() + bottomBgAnim.getDuration());
        superManNameAnim.setStartOffset(bottomBullShitAnim.getStartOffset() + bottomBullShitAnim.getDuration());
        earthAnim.setStartOffset(superManNameAnim.getStartOffset() + superManNameAnim.getDuration());
        nameAnim.setStartOffset(earthAnim.getStartOffset() + earthAnim.getDuration());
        fakerAnim.setStartOffset(nameAnim.getStartOffset() + nameAnim.getDuration());


        fakerAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends reported after hide(), or before the animation has finished, are skipped. A
                // cut-short run therefore neither starts the drawable nor notifies the listener.
                if (hidden || !animation.hasEnded()) {
                    return;
                }
                fakerDrawable.start();
                if (callback != null) {
                    // The argument 2 tells the listener which page finished.
                    callback.animateActionButton(2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bottomBgAnim.setAnimationListener(new Animation.AnimationListener() {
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

        topBgAnim.setAnimationListener(new Animation.AnimationListener() {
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

        bigOneAnim.setAnimationListener(new Animation.AnimationListener() {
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
        // The page starts invisible until show() is called.
        setVisibility(INVISIBLE);
    }


    @Override
    public void hide() {
        // The flag is raised before the clears below, so end callbacks those clears trigger are
        // ignored.
        hidden = true;
        mTopBg.clearAnimation();
        mBigOne.clearAnimation();
        mSuperManName.clearAnimation();
        mStar.clearAnimation();
        mTopHolyShit.clearAnimation();
        mFucker.clearAnimation();
        mBottomBg.clearAnimation();
        mBottomBullShit.clearAnimation();
        mEarth.clearAnimation();
        mName.clearAnimation();
        mFaker.clearAnimation();
        // Stopping the drawable lets the finish listener start it again on the next show().
        fakerDrawable.stop();
    }

    @Override
    public void show() {
        // Resetting first makes a repeated show() restart the whole timeline rather than overlap a
        // running one.
        hide();
        hidden = false;
        setVisibility(VISIBLE);
        mTopBg.startAnimation(topBgAnim);
        mBigOne.startAnimation(bigOneAnim);
        // The superman name slides up with its own step, after the bottom text fades in.
        mSuperManName.startAnimation(superManNameAnim);
        mStar.startAnimation(starAnim);
        mTopHolyShit.startAnimation(topHolyShitAnim);
        // mFucker is driven by lowerFadeAnim, the step between topHolyShit and bottomBg.
        mFucker.startAnimation(lowerFadeAnim);
        mBottomBg.startAnimation(bottomBgAnim);
        mBottomBullShit.startAnimation(bottomBullShitAnim);
        mEarth.startAnimation(earthAnim);
        mName.startAnimation(nameAnim);
        mFaker.startAnimation(fakerAnim);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This setter can be chained. A null callback is allowed because the end listener checks for
     * it.
     */
    public GuidePageTwo setCallback(GuidePageListener callback) {
        this.callback = callback;
        return this;
    }
}

/*
 * Shows the end-of-game reward panel. showReward fills the happiness, new-district and spy rows
 * from the server response and makes the panel visible. Visibility changes start or stop the
 * spinning wheel and the red-packet rain. The dismiss button hides the panel, notifies the
 * listener once, and then drops the animator and rain layout. After dismissal a new instance is
 * needed to show rewards again.
 */
package com.caltenor.kaoji.module.game.play;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.utils.TextViewUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;

public class GameRewardView extends RelativeLayout {
    @BindView(R.id.wheel)
    ImageView mWheel;
    @BindView(R.id.sucker)
    ImageView mSucker;
    @BindView(R.id.aboutHappiness)
    TextView mAboutHappiness;
    @BindView(R.id.aboutNewLocation)
    TextView mAboutNewLocation;
    @BindView(R.id.aboutSpy)
    TextView mAboutSpy;
    @BindView(R.id.rewardType)
    ImageView mRewardType;
    @BindView(R.id.dismissBtn)
    TextView mDismissBtn;
    @BindView(R.id.rainLayout)
    RedPacketsLayout mRainLayout;

    private ObjectAnimator mAnimator;
    private GameRewardDismissListener mGameRewardDismissListener;

    public GameRewardView(Context context) {
        super(context);
        inflate(context, R.layout.game_reward, this);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind because the animator targets mWheel, which is null before
        // binding.
        mAnimator = createRotationAnim();
    }

    /**
     * Any change that is not VISIBLE, whether INVISIBLE or GONE, cancels the rotation and stops
     * the rain, so the animations run only while the panel is shown.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mAnimator.start();
            mRainLayout.startRain();
        } else {
            mAnimator.cancel();
            mRainLayout.stopRain();
        }
    }

    public GameRewardView setGameRewardDismissListener(GameRewardDismissListener listener) {
        mGameRewardDismissListener = listener;
        return this;
    }

    /**
     * The spy and new-district rows are hidden first so rows from an earlier reward do not linger;
     * the happiness row is always filled.
     */
    public void showReward(Concert.endGameResp value) {
        setVisibility(View.VISIBLE);
        mAboutSpy.setVisibility(View.GONE);
        mAboutNewLocation.setVisibility(View.GONE);
        if (value.district > 0) {
            mAboutNewLocation.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setHtml(mAboutHappiness, getContext().getString(R.string.TxtAboutGameHappinessReward, value.happyness));
        if (value.spy > 0) {
            mAboutSpy.setVisibility(View.VISIBLE);
            TextViewUtils.setHtml(mAboutSpy, getContext().getString(R.string.TxtAboutGameSpyReward, value.spy));
        }
        CommonSoundEffecUtils.playGameOverSoundEffect();
    }

    private ObjectAnimator createRotationAnim() {
        // One full turn every 6000 ms at constant speed, repeating until cancelled in
        // setVisibility.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(mWheel, "rotation", 0, 360);
        rotationAnim.setDuration(6000);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        return rotationAnim;
    }

    @OnClick(R.id.dismissBtn)
    public void onClick() {
        CommonSoundEffecUtils.playGameCommonClickSoundEffect();
        // Hiding first cancels the animator and stops the rain while those references still exist;
        // they are cleared only afterwards.
        setVisibility(View.GONE);
        if (mGameRewardDismissListener != null) {
            mGameRewardDismissListener.onGameRewardDismiss();
        }
        mGameRewardDismissListener = null;
        mAnimator = null;
        mRainLayout.destory();
        mRainLayout = null;
    }
}

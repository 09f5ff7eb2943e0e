/*
 * Shows a gift icon and description in an inflated layout. Once its scale animation ends, it hides
 * itself after one second. The delayed hide and the public hideGift share one Handler, so hiding
 * removes any still-pending hide.
 */
package com.caltenor.kaoji.ui.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class VideoCommentRewardView extends LinearLayout {
    @BindView(R.id.giftIcon)
    ImageView mGiftIcon;
    @BindView(R.id.giftDesc)
    TextView mGiftDesc;
    Animation giftAnimation;
    /**
     * Created with the constructing thread's looper, so delayed hides run on that thread.
     */
    private Handler handler = new Handler();

    public VideoCommentRewardView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this layout, which must happen before binding so that the gift views
        // exist.
        VideoCommentRewardView.inflate(context, R.layout.gift_layout, this);
        ButterKnife.bind(this);
        giftAnimation = AnimationUtils.loadAnimation(context, R.anim.video_gift_scal);
        giftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits 1000 ms after the animation ends, then hides the view.
                handler.postDelayed(() -> hideGiftDelayed(), 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Removes every pending callback on the handler first, so a queued delayed hide cannot run
     * again after a manual hide.
     */
    public void hideGift() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
        clearAnimation();
    }

    private void hideGiftDelayed() {
        hideGift();
    }
}

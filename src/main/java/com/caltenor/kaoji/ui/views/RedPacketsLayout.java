package com.caltenor.kaoji.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Red packets falling over a reward: while raining, a packet drops from a random place at the top
 * every 200 ms and is removed when it has passed the bottom.
 */
public class RedPacketsLayout extends FrameLayout {
    private static final long DROP_INTERVAL = 200;
    private static final long FALL_DURATION = 2000;

    private final Random random = new Random();
    private boolean raining;

    private final Runnable dropTask = new Runnable() {
        @Override
        public void run() {
            if (!raining) {
                return;
            }
            addPacket();
            postDelayed(this, DROP_INTERVAL);
        }
    };

    public RedPacketsLayout(Context context) {
        this(context, null);
    }

    public RedPacketsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addPacket() {
        int size = getResources().getDisplayMetrics().widthPixels / 20;
        final View packet = new View(getContext());
        packet.setBackgroundColor(Color.RED);
        LayoutParams params = new LayoutParams(size, size * 4 / 3);
        addView(packet, params);
        packet.setTranslationX(random.nextInt(Math.max(getWidth() - size, 1)));
        ObjectAnimator fall = ObjectAnimator.ofFloat(packet, "translationY", -size * 2, getHeight() + size);
        fall.setDuration(FALL_DURATION);
        fall.setInterpolator(new LinearInterpolator());
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(packet);
            }
        });
        fall.start();
    }

    public void startRain() {
        if (raining) {
            return;
        }
        raining = true;
        post(dropTask);
    }

    /**
     * No new packets drop; those falling finish their way down.
     */
    public void stopRain() {
        raining = false;
        removeCallbacks(dropTask);
    }

    /**
     * Stops the rain and removes every packet.
     */
    public void destory() {
        stopRain();
        removeAllViews();
    }
}

/*
 * Floats icons up from the bottom of the layout along random Bezier curves. A handler message with
 * what 1 adds a bubble and reschedules itself every 450 ms until the view is detached. Each
 * bubble's ImageView gets a fade-in and a path animator played together; the path listener moves
 * the view and hides it once it rises past the lower third, and the recycle listener removes it
 * and queues it for reuse. The lists of listeners and animators track bubbles still in flight.
 */
package com.caltenor.kaoji.module.audio.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.BezierEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class BubbleView extends RelativeLayout {
    /**
     * Only one drawable is loaded, so every bubble shows the same icon.
     */
    private Drawable[] drawables;
    private int iconWidth;
    private int iconHeight;

    /**
     * Screen size at first, replaced by the measured size in onMeasure; they bound all random x
     * and y values.
     */
    private int viewHeight;
    private int viewWidth;

    private Random random = new Random();
    private LayoutParams iconLayoutParams;

    /**
     * Views whose animation ended wait here; addBubble takes them before making new ones, so they
     * keep their earlier layout params and rotation.
     */
    private LinkedBlockingQueue<View> recycledViews = new LinkedBlockingQueue<>();

    private boolean detached;
    /**
     * Path duration in ms; the fade-in takes half of it, so 6000 gives a 3000 ms fade.
     */
    private int animationTime = 6000;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message adds one bubble and, unless detached, schedules the next 450 ms later,
            // roughly two bubbles a second.
            if (msg.what == 1) {
                addBubble();
                if (!detached) {
                    handler.sendEmptyMessageDelayed(1, 450);
                }
            }
        }
    };

    /**
     * Entries are added per bubble in createBubbleAnimator and dropped by the set's end listener.
     */
    private List<PathUpdateListener> pathUpdateListeners = new ArrayList<>();
    private List<RecycleListener> recycleListeners = new ArrayList<>();

    private List<ValueAnimator> animators = new ArrayList<>();

    public BubbleView(Context context) {
        super(context);
        initResources();
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    private void addBubble() {
        ImageView view = null;
        if (recycledViews.isEmpty()) {
            view = new ImageView(getContext());
            view.setLayoutParams(iconLayoutParams);
            view.setImageDrawable(drawables[0]);
            view.setRotation(random.nextInt(180));
        } else {
            view = (ImageView) recycledViews.poll();
        }
        addView(view);
        AnimatorSet animatorSet = createBubbleAnimator(view);
        animatorSet.start();
    }

    private AnimatorSet createBubbleAnimator(View target) {

        // Starts at a random x on the bottom edge (y = viewHeight) and ends at a random x halfway
        // up, e.g. viewWidth 1080 and iconWidth 80 give x in 0..999; nextInt throws if viewWidth
        // is not larger than iconWidth.
        final ValueAnimator bubbleAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(1), randomPoint(2)),
                new PointF(random.nextInt(viewWidth - iconWidth), viewHeight),
                new PointF(random.nextInt(viewWidth - iconWidth), viewHeight / 2));

        final PathUpdateListener pathUpdateListener = new PathUpdateListener(target);
        pathUpdateListeners.add(pathUpdateListener);
        bubbleAnimator.addUpdateListener(pathUpdateListener);

        final RecycleListener recycleListener = new RecycleListener(target);
        recycleListeners.add(recycleListener);
        bubbleAnimator.addListener(recycleListener);

        bubbleAnimator.setTarget(target);
        bubbleAnimator.setDuration(animationTime);
        bubbleAnimator.setInterpolator(new LinearInterpolator());

        final ValueAnimator alpha = ValueAnimator.ofFloat(0.f, 1.0f);
        alpha.addUpdateListener(new AlphaUpdateListener(target));
        alpha.setInterpolator(new LinearInterpolator());
        // Fades from 0 to 1 over half the path time, after which the bubble stays opaque.
        alpha.setDuration(animationTime / 2);
        alpha.setTarget(target);

        animators.add(alpha);
        animators.add(bubbleAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(alpha);
        animatorList.add(bubbleAnimator);
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pathUpdateListeners.remove(pathUpdateListener);
                recycleListeners.remove(recycleListener);
                animators.remove(alpha);
                animators.remove(bubbleAnimator);
            }
        });

        return animatorSet;

    }

    /**
     * Gives a control point with x in [0, viewWidth - 100) and y in [0, (viewHeight - 100) * part
     * / 2); with viewHeight 1900, part 1 gives y below 900 and part 2 below 1800. Width and height
     * must exceed 100 or nextInt throws.
     */
    private PointF randomPoint(int part) {
        PointF pointf = new PointF();
        pointf.x = random.nextInt(viewWidth - 100);
        pointf.y = random.nextInt((viewHeight - 100) * part / 2);
        return pointf;
    }

    private void initResources() {
        drawables = new Drawable[1];
        drawables[0] = getResources().getDrawable(R.drawable.icon_lxjt_shouji_xingfuzhi);

        iconHeight = drawables[0].getIntrinsicHeight();
        iconWidth = drawables[0].getIntrinsicWidth();
        iconLayoutParams = new LayoutParams(iconWidth, iconHeight);
        iconLayoutParams.addRule(ALIGN_BOTTOM, -1);

        // Screen size serves until the first measure pass supplies the real size.
        viewWidth = AppStatusUtils.getScreenWidth(getContext());
        viewHeight = AppStatusUtils.getScreenHeight(getContext());
    }

    public int getAnimationTime() {
        return animationTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stops the handler from scheduling further bubbles
        detached = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setAnimTime(int animationTime) {
        this.animationTime = animationTime;
    }

    private class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PathUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            PointF pointF = (PointF) valueAnimator.getAnimatedValue();
            // Integer math: with viewHeight 1800 the bubble hides once y drops below 1200, so on a
            // path from 1800 to 900 it shows only in the bottom third.
            if (pointF.y < viewHeight * 2 / 3) {
                view.setVisibility(View.GONE);
            } else {
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        }
    }

    private class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public AlphaUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float alpha = (float) valueAnimator.getAnimatedValue();
            view.setAlpha(alpha);
        }
    }

    private class RecycleListener extends AnimatorListenerAdapter {

        private View view;

        public RecycleListener(View view) {
            this.view = view;
        }

        /**
         * Removal lets addBubble add the view again, and restoring visibility undoes the GONE set
         * by the path listener.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            view.setVisibility(View.VISIBLE);
            recycledViews.add(view);
        }
    }
}

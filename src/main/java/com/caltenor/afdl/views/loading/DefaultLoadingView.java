/*
 * Inflates a fixed layout that holds a processing image and text, and spins the image with an
 * endless linear rotation tied to visibility. setVisibility(VISIBLE) starts the animation, while
 * any other value, or detaching from the window, clears it. Setters restyle the image and text.
 * The inner layouts are exposed so subclasses such as DefaultProcessingView can attach listeners.
 */
package com.caltenor.afdl.views.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.afdl.AfdlIds;
import com.caltenor.afdl.LayoutIds;

/**
 * 默认正在数据加载或是处理视图
 */
public class DefaultLoadingView extends RelativeLayout {

    private FrameLayout parentLayout;
    private ImageView processingImage;
    private TextView processingText;
    private Animation rotateAnimation;
    private RelativeLayout loadingLayout;

    /**
     * Static and shared by all instances; a linear interpolator keeps the spin at a constant
     * speed.
     */
    final static Interpolator interpolator = new LinearInterpolator();
    /**
     * Read by createRotateAnimation in the constructor. Field initializers run before the
     * constructor body, so the first animation gets 1200 ms.
     */
    private int rotationDuration = 1200;

    public DefaultLoadingView(Context context) {
        this(context, null);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutIds.DEFAULT_LOADING_VIEW, this);
        processingText = findViewById(AfdlIds.PROCESSING_TEXT);
        processingImage = findViewById(AfdlIds.PROCESSING_IMAGE);
        rotateAnimation = createRotateAnimation();
        parentLayout = findViewById(AfdlIds.PARENT_LAYOUT);
        loadingLayout = findViewById(AfdlIds.LOADING_LAYOUT);
    }

    /**
     * 构建旋转动画
     */
    private Animation createRotateAnimation() {
        // Two full turns, 0 to 720 degrees, around the view's center. At the default 1200 ms that
        // is 600 ms per turn, restarting from 0 without end.
        final RotateAnimation animation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(interpolator);
        animation.setDuration(rotationDuration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    public RelativeLayout getLoadingLayout() {
        return loadingLayout;
    }

    public FrameLayout getParentLayout() {
        return parentLayout;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        processingImage.clearAnimation();
    }

    /**
     * 设置默认图标旋转动画时长
     */
    public void setDefaultRotationDuration(@IntRange(from = 0) int durationInMill) {
        rotationDuration = durationInMill;
        // Also updates the animation already built; for example, 2400 makes each turn take 1200
        // ms.
        rotateAnimation.setDuration(durationInMill);
    }

    public void setProcessingImage(@DrawableRes int imgRes) {
        processingImage.setImageResource(imgRes);
    }

    public void setProcessingImage(Drawable imgDrawable) {
        processingImage.setImageDrawable(imgDrawable);
    }

    public void setProcessingTextColor(int color) {
        processingText.setTextColor(color);
    }

    public void setProcessingTextSize(@Dimension int sizeInPixel) {
        // The size is in raw pixels, so 24 gives 24 px on every screen density.
        processingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixel);
    }

    public void setProcessingTxt(@StringRes int resid) {
        processingText.setText(resid);
    }

    public void setProcessingTxt(String text) {
        processingText.setText(text);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // startAnimation restarts from 0 degrees each time the view is made visible.
            processingImage.startAnimation(rotateAnimation);
        } else {
            processingImage.clearAnimation();
        }
    }

}

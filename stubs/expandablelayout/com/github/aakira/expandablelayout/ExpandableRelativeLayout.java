// Stand-in for aakira ExpandableLayout (com.github.aakira.expandablelayout), written from the project's calls only.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that opens to its full height and closes to nothing, animating the height.
 * It starts closed unless the layout sets app:ael_expanded="true".
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private boolean expanded;
    /** The height forced while closed or animating; -1 lets the children decide. */
    private int forcedHeight;
    private int duration = 300;
    private TimeInterpolator interpolator = new LinearInterpolator();
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = attrs != null && attrs.getAttributeBooleanValue(RES_AUTO, "ael_expanded", false);
        if (attrs != null) {
            duration = attrs.getAttributeIntValue(RES_AUTO, "ael_duration", duration);
        }
        forcedHeight = expanded ? -1 : 0;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (expanded) return;
        expanded = true;
        if (listener != null) listener.onPreOpen();
        animateTo(fullHeight(), true);
    }

    public void collapse() {
        if (!expanded) return;
        expanded = false;
        if (listener != null) listener.onPreClose();
        animateTo(0, false);
    }

    private int fullHeight() {
        int saved = forcedHeight;
        forcedHeight = -1;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        forcedHeight = saved;
        return getMeasuredHeight();
    }

    private void animateTo(int target, final boolean opening) {
        if (animator != null) animator.cancel();
        int from = forcedHeight >= 0 ? forcedHeight : getHeight();
        animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            forcedHeight = (Integer) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                forcedHeight = opening ? -1 : 0;
                requestLayout();
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (opening) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (forcedHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), forcedHeight);
        }
    }
}

/*
 * A LinearLayoutManager that scales scroll distances by a factor, swallows exceptions from the
 * layout pass and turns off predictive item animations.
 */
package com.caltenor.base.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LinearLayoutCatchManager extends LinearLayoutManager {

    /**
     * Factor applied to each scroll delta. Nothing shown changes it from 1.0, so scrolls pass
     * through unscaled.
     */
    private double scale = 1.0;

    public LinearLayoutCatchManager(Context context) {
        super(context);
    }

    public LinearLayoutCatchManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutCatchManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An exception from the base layout is printed and not rethrown, so onLayoutChildren
        // returns normally.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int realDx = (int) (dx * scale);
        int realConsumed = super.scrollHorizontallyBy(realDx, recycler, state);
        // When the whole scaled distance was consumed, the caller is told the original dx was
        // consumed. Otherwise the real, shorter amount is returned; with scale 1.0 and dx 40,
        // reaching the edge after 15 pixels returns 15.
        return realConsumed != realDx ? realConsumed : dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int realDy = (int) (dy * scale);
        int realConsumed = super.scrollVerticallyBy(realDy, recycler, state);
        return realConsumed != realDy ? realConsumed : dy;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

/*
 * Vertical drag container that lets its content be dragged up or down by at most half a child's
 * height and springs back when released. onInterceptTouchEvent watches touches until the finger
 * moves past the paging touch slop, after which onTouchEvent scrolls by each move delta. On
 * release the Scroller animates back toward half the child height, and computeScroll applies each
 * step. Layout places children side by side from the second child on and resets the scroll to that
 * same middle offset.
 */
package com.caltenor.afdl.views;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.caltenor.afdl.log.Logger;

public class HornorLayout extends ViewGroup {

    private int downY;
    private int lastY;
    private int currentY;
    /**
     * Height of the last laid-out child; half of it is both the resting scroll offset and the drag
     * limit.
     */
    private int childHeight;
    /**
     * Sum of move deltas in the current drag, reset on release.
     */
    private int totalScrolled;
    private Scroller scroller;
    private ViewConfiguration viewConfiguration;
    private int touchSlop;

    public HornorLayout(Context context) {
        this(context, null);
    }

    public HornorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        viewConfiguration = ViewConfiguration.get(context);
        // The paging slop is the distance a move must cover before this layout takes the gesture.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);

        // This placeholder is child 0, which onLayout skips.
        addView(new LinearLayout(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int width = 0;
        int height = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Each child is measured with this layout's own specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width += child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        // 宽度为所有子View宽度之和, 高度取最后一个子View的高度
        setMeasuredDimension(width, height);
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation started on release is running; invalidate keeps frames
        // coming until it ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        Logger.error("action: " + action);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                currentY = downY = (int) ev.getRawY();
                Logger.info("yDown " + downY);
                break;

            case MotionEvent.ACTION_MOVE:

                if (true) {
                    final int y = (int) ev.getRawY();
                    final int scrollDistance = Math.abs(y - downY);
                    currentY = y;
                    // Setting lastY here gives onTouchEvent's first move a starting point, since
                    // its down branch does not set it.
                    lastY = currentY;
                    Logger.info("distance > mTouchSlop " + scrollDistance);
                    // Only vertical distance from the down point counts; returning true hands
                    // later events to onTouchEvent.
                    if (scrollDistance > touchSlop) {
                        Logger.info("distance > mTouchSlop " + scrollDistance);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childSize = getChildCount();
        int w = 0;
        // Starting at 1 skips the LinearLayout added in the constructor. childHeight ends up as the
        // last child's height.
        for (int index = 1; index < childSize; index++) {
            View childView = getChildAt(index);
            childView.layout(w, 0, w + childView.getMeasuredWidth(), childView.getMeasuredHeight());
            w += childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
        }
        // Runs on every layout pass, so any layout during a drag snaps the content back to the
        // middle offset.
        scrollTo(0,childHeight/2);//初始时纵向滚动到高度的1/2
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureContent measures every child; super.onMeasure then sets this layout's own size
        // from the specs.
        measureContent(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                currentY = downY = (int) event.getRawY();
                Logger.info("yDown " + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) event.getRawY();
                // lastY is the previous move's raw Y, so the delta is per event: a finger moving
                // from 500 to 520 gives 20.
                int scrollDy = currentY - lastY;
                Logger.warning("滑动距离: " + scrollDy + " 总滑动距离 " + getScrollY());
                lastY = currentY;
                totalScrolled += scrollDy;
                // The drag is limited to childHeight / 2 either way; with childHeight 400 that is
                // ±200 px. A move past the limit is undone and not scrolled.
                if (Math.abs(totalScrolled) > childHeight / 2) {
                    Logger.warning("过界了");
                    totalScrolled -= scrollDy;
                    return true;
                } else scrollBy(0, -scrollDy);
                break;
            case MotionEvent.ACTION_UP:
                totalScrolled = 0;
                // The scroller runs from the current scroll position to childHeight / 2, ending at
                // the initial offset, and computeScroll applies each step.
                scroller.startScroll(0, getScrollY(), 0, childHeight / 2 - getScrollY());//让其自动复位
                Logger.warning("开始从起点: " + lastY + " 回到 " + childHeight / 2);
                invalidate();
                break;
        }
        Logger.warning("onTouchEvent " + action);
        super.onTouchEvent(event);
        // Always reports the event as consumed, so the whole gesture keeps coming here.
        return true;
    }
}

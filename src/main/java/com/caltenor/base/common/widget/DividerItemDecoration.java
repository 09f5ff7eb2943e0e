/*
 * Draws a solid-color line between the items of a RecyclerView laid out as a linear list.
 * getItemOffsets reserves dividerSize pixels after each item: on the right for a horizontal list,
 * and at the bottom otherwise. onDraw then paints the ColorDrawable into that gap for each
 * attached child except the last one.
 */
package com.caltenor.base.common.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerSize;
    private final int orientation;

    /**
     * dividerColor and dividerSize are resource ids, resolved once here. getDimensionPixelSize
     * turns the size into whole pixels.
     */
    public DividerItemDecoration(Resources resource, int dividerColor, int dividerSize, int orientation) {
        this.divider = new ColorDrawable(resource.getColor(dividerColor));
        this.dividerSize = resource.getDimensionPixelSize(dividerSize);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than HORIZONTAL is handled as vertical. The offset is reserved for
        // every item, but onDraw paints nothing after the last attached child, so that gap stays
        // unpainted.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // horizontal list: divider to the right of every child but the last
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            // Stops before the last attached child, so with zero or one child nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // vertical list: divider below every child but the last
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts below the child's bottom margin and spans the padded width. For
                // example, a bottom of 200 with a margin of 8 and dividerSize 2 fills y 208 to
                // 210.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}

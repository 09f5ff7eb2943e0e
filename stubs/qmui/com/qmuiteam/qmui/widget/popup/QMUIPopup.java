// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), written from the project's calls only.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A popup beside an anchor view, above or below it by the preferred direction. */
public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    private final Context context;
    private final PopupWindow window;
    private int preferredDirection;
    private int animStyle = ANIM_GROW_FROM_CENTER;

    public QMUIPopup(Context context, int preferredDirection) {
        this.context = context;
        this.preferredDirection = preferredDirection;
        window = new PopupWindow(context);
        // The background is fully transparent, so only the content shows, without the rounded
        // border and arrow toward the anchor that QMUI draws.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View view) {
        FrameLayout holder = new FrameLayout(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        holder.addView(view, params != null ? params : generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setContentView(holder);
    }

    public void setPreferredDirection(int direction) {
        preferredDirection = direction;
    }

    public void setAnimStyle(int animStyle) {
        // The style is only stored: show never applies it, so the popup opens without QMUI's grow
        // animation.
        this.animStyle = animStyle;
    }

    public void show(View anchor) {
        View content = window.getContentView();
        if (content == null) return;
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int yOff = preferredDirection == DIRECTION_TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        window.showAsDropDown(anchor, 0, yOff);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}

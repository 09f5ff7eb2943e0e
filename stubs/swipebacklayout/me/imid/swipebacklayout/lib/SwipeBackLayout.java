// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), written from the project's calls only.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content. A drag that starts at a tracked edge moves the content with the
 * finger; released past a third of the size, the activity finishes, otherwise the content springs
 * back.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 1 << 1;
    public static final int EDGE_BOTTOM = 1 << 3;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private static final float FINISH_FRACTION = 0.3f;

    private int edgeFlags = EDGE_LEFT;
    private boolean enabled = true;
    private Activity activity;
    private View content;
    private int trackingEdge;
    private float downX, downY;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to FrameLayout; the library's layout also reads its own edge,
     * edge-size and shadow attributes from them.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        this.enabled = enable;
    }

    /** Moves the decor view's content into this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    private int edgeSize() {
        return (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int edgeAt(float x, float y) {
        int size = edgeSize();
        if ((edgeFlags & EDGE_LEFT) != 0 && x < size) return EDGE_LEFT;
        if ((edgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - size) return EDGE_RIGHT;
        if ((edgeFlags & EDGE_BOTTOM) != 0 && y > getHeight() - size) return EDGE_BOTTOM;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || content == null) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            trackingEdge = edgeAt(downX, downY);
        }
        return trackingEdge != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trackingEdge == 0 || content == null) return super.onTouchEvent(ev);
        float offset = offsetFor(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                applyOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int size = trackingEdge == EDGE_BOTTOM ? getHeight() : getWidth();
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) > size * FINISH_FRACTION;
                // The content jumps back to zero even when the activity then finishes, and only
                // distance decides; the library slides the content fully out past the edge first,
                // and a fling also closes it.
                applyOffset(0);
                trackingEdge = 0;
                if (finish && activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                return true;
            default:
                return true;
        }
    }

    private float offsetFor(MotionEvent ev) {
        switch (trackingEdge) {
            case EDGE_LEFT:
                return Math.max(0, ev.getX() - downX);
            case EDGE_RIGHT:
                return Math.min(0, ev.getX() - downX);
            default:
                return Math.min(0, ev.getY() - downY);
        }
    }

    private void applyOffset(float offset) {
        if (trackingEdge == EDGE_BOTTOM) {
            content.setTranslationY(offset);
        } else {
            content.setTranslationX(offset);
        }
    }
}

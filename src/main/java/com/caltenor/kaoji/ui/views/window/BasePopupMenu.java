/*
 * Full-screen PopupWindow that wraps a caller's content view in an inflated LinearLayout over a
 * masked background and slides that content in and out. animateShow starts the in-animation, shows
 * the window at the bottom center and tells the listener; animateDismiss only starts the
 * out-animation, whose end callback later calls dismiss, which clears isShown and tells the
 * listener. A touch released above the content's top edge counts as an outside tap and takes the
 * same animated path. The isShown flag stops a second animateShow while the window is already up.
 */
package com.caltenor.kaoji.ui.views.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caltenor.kaoji.R;

/**
 * 弹出显示的PopupWindow 父类
 */
public class BasePopupMenu extends PopupWindow {

    /**
     * Static, so one handler serves every instance; it is bound to the looper of the thread that
     * first loads this class.
     */
    private static Handler mHandler = new Handler();
    Context mContex;
    View contentView;
    LinearLayout rootView;
    private Animation animationIn, animationOut;
    /**
     * Set by animateShow and cleared by dismiss and the outside-touch handler; while true,
     * animateShow returns at once.
     */
    private boolean isShown;
    BaseWindoStateListener mBaseWindoStateListener;
    private Animation.AnimationListener inAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    private Animation.AnimationListener outAnimatyListner = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // dismiss is posted 10 ms later rather than called inside the animation callback, so
            // the window closes after the callback has returned.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 10);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public BasePopupMenu(Context context, View content) {
        super(context);
        mContex = context;
        initViews(content);
        initAnim();
    }

    private void initAnim() {
    }

    private void initViews(View content) {
        contentView = content;
        // The inflated root is cast to LinearLayout, so R.layout.menu_base must have a
        // LinearLayout root or this line throws.
        rootView = (LinearLayout) LayoutInflater.from(mContex).inflate(R.layout.menu_base, null);
        rootView.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both y and the content's top are in the root's coordinates: with the content's top at
        // 800 px, a release at y = 300 is above it and dismisses. Returning true makes the root
        // consume every touch, inside or outside the content.
        rootView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                int top = contentView.getTop();
                int y = (int) motionEvent.getY();
                //Click out side of the view
                if (y < top) {
                    if (isShowing()) {
                        isShown = false;
                        animateDismiss();
                    }
                }
            }
            return true;
        });
        setContentView(rootView);

        // Matching the parent in both directions makes the window cover the screen, so the mask
        // color fills everything around the content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(mContex.getResources().getColor(R.color.window_mask)));
        setFocusable(true);
        setOutsideTouchable(true);

        animationIn = AnimationUtils.loadAnimation(mContex, R.anim.trans_in);
        animationOut = AnimationUtils.loadAnimation(mContex, R.anim.trans_out);

        animationOut.setAnimationListener(outAnimatyListner);
        animationIn.setAnimationListener(inAnimationListener);
    }

    @Override
    public void dismiss() {
        // Every close path ends here, both the out-animation and direct calls, so the listener's
        // onDismiss runs for each.
        super.dismiss();
        isShown = false;
        if (mBaseWindoStateListener != null) {
            mBaseWindoStateListener.onDismiss();
        }
    }

    /**
     * 进入提供动画 弹出
     */
    public synchronized void animateShow(View parrentView) {
        if (isShown) return;
        isShown = true;
        // The content's animation starts before showAtLocation, so it plays once the window is
        // attached.
        contentView.startAnimation(animationIn);
        showAtLocation(parrentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (mBaseWindoStateListener != null) {
            mBaseWindoStateListener.onShow();
        }
    }

    /**
     * 带退出动画的dismiss
     */
    public synchronized void animateDismiss() {
        // Does nothing if the window is not showing; the window itself closes only when the
        // out-animation ends.
        if (isShowing()) {
            contentView.startAnimation(animationOut);
        }
    }

    public void setListener(BaseWindoStateListener listener) {
        this.mBaseWindoStateListener = listener;
    }

    /**
     * Pairs PopupWindow's onDismiss with an onShow callback, which animateShow calls just after
     * showing.
     */
    public interface BaseWindoStateListener extends OnDismissListener {
        void onShow();
    }
}

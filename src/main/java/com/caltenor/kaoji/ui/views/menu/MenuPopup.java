/*
 * A full-screen PopupWindow that shows a given menu view at the bottom over a masked background.
 * show(parent) marks the menu showing, starts the slide-in animation, displays the window and
 * calls onMenuShown; a tap released above the menu calls hide, which plays the slide-out
 * animation, and its end posts dismiss 10 ms later on a shared Handler. dismiss clears the showing
 * flag and calls the listener's onDismiss.
 */
package com.caltenor.kaoji.ui.views.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.caltenor.kaoji.R;

public class MenuPopup extends PopupWindow
{
    Context context;
    /**
     * Static, so one Handler serves every instance, bound to the Looper of the thread that first
     * loads this class.
     */
    private static Handler handler = new Handler();
    /**
     * Keeps show from running twice; set in show and cleared in dismiss or by an outside tap.
     */
    private boolean showing;
    LinearLayout container;
    View menuView;
    /**
     * Receives both callbacks, onMenuShown from show and onDismiss from the overridden dismiss; it
     * may stay null.
     */
    MenuListener listener;
    
    public static interface MenuListener extends OnDismissListener
    {
        void onMenuShown();
    }
    
    public MenuPopup(Context context, View menuView)
    {
        super(context);
        this.context = context;
        initView(menuView);
        onInit();
    }
    
    private void onInit(){};
    
    private void initView(View menuView)
    {
        this.menuView = menuView;
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.menu_base, null);
        // The menu spans the container's width at its own height, and the window is sized to match
        // its parent, so the space above the menu becomes the tap-to-close area.
        container.addView(this.menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setOnTouchListener((v, e) -> onContainerTouch(v, e));
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.window_mask)));
        setFocusable(true);
        setOutsideTouchable(true);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.trans_out);
        hideAnimation.setAnimationListener(dismissAnimationListener);
        showAnimation.setAnimationListener(blankAnimationListener);
    }
    
    private boolean onContainerTouch(View v, MotionEvent e)
    {
        // Only the finger lift counts. Example: with the menu's top at 1200 px, a release at y 300
        // hides the menu and one at 1500 is ignored.
        if (e.getAction() == MotionEvent.ACTION_UP)
        {
            int top = menuView.getTop();
            if((int)e.getY() < top)
            {
                if(isShowing())
                {
                    showing = false;
                    hide();
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener so the ACTION_UP arrives.
        return true;
    }
    
    private Animation showAnimation;
    private Animation hideAnimation;
    
    private AnimationListener blankAnimationListener = new AnimationListener()
    {
        
        @Override
        public void onAnimationStart(Animation animation)
        {
        }
        
        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
        
        @Override
        public void onAnimationEnd(Animation animation)
        {
        }
    };
    
    private AnimationListener dismissAnimationListener = new AnimationListener()
    {
        
        @Override
        public void onAnimationStart(Animation animation)
        {
        }
        
        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
        
        @Override
        public void onAnimationEnd(Animation animation)
        {
            // dismiss runs 10 ms after the slide-out ends, not inside the animation callback.
            handler.postDelayed(new Runnable()
            {
                
                @Override
                public void run()
                {
                    MenuPopup.this.dismiss();
                }
            },10);
        }
    };
    
    public synchronized void hide()
    {
        if (isShowing())
        {
            // Only starts the animation; the window stays up until the dismiss posted by
            // dismissAnimationListener runs.
            menuView.startAnimation(hideAnimation);
        }
    }

    public synchronized void show(View parent)
    {
        if (!showing)
        {
            showing = true;
            menuView.startAnimation(showAnimation);
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if(listener != null)
            {
                // Called as soon as the window is shown, without waiting for the slide-in
                // animation.
                listener.onMenuShown();
            }
        }
    }
    
    @Override
    public void dismiss()
    {
        super.dismiss();
        showing = false;
        if(null != listener)
        {
            listener.onDismiss();
        }
    }
    
    public void setMenuListener(MenuListener listener)
    {
        this.listener = listener;
    }
}

/*
 * Keeps a single app-wide "now playing" indicator image and moves it onto whichever activity calls
 * attachActivity, pinned to the top right of that activity's content area. The view is inflated
 * once when the singleton is built, and a tap opens the column player for the activity last
 * attached. attachActivity adds the view, first taking it off a previous activity, and always
 * leaves it hidden. show then decides visibility and starts or stops the frame animation, while
 * hide and dettach take it off screen or out of the view tree.
 */
package com.caltenor.kaoji.module.main.home3;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;

/**
 * 专辑栏播放指示
 */

public class PlayingIndicatorManager {
    /**
     * Built eagerly when the class loads, so initView runs once and every caller shares the same
     * view, drawable and activity reference.
     */
    private static final PlayingIndicatorManager ourInstance = new PlayingIndicatorManager();
    private boolean isAttached = false;
    private ImageView mIndicatorView;
    private AnimationDrawable mPlayingDrawable;
    private Activity mActivity;

    public static PlayingIndicatorManager getInstance() {
        return ourInstance;
    }

    private PlayingIndicatorManager() {
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the position and size come only from the params set in
        // attach.
        mIndicatorView = (ImageView) View.inflate(MApplication.getAppContext(), R.layout.playing_indicator, null);
        mIndicatorView.setOnClickListener(v ->
                ColumnPlayerManager.getInstance().show(mActivity)
        );
        // The cast holds only if the layout's image drawable is an AnimationDrawable; start and
        // stop below rely on it.
        mPlayingDrawable = (AnimationDrawable) mIndicatorView.getDrawable();
    }

    private void attach(Activity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = MApplication.getAppContext().getDimensionOffset(R.dimen.px_130);
        layoutParams.rightMargin = MApplication.getAppContext().getDimensionOffset(R.dimen.px_10);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        activity.addContentView(mIndicatorView, layoutParams);
    }

    public void attachActivity(Activity activity) {
        // Re-adds only when not attached or when the activity changed; a repeat call with the same
        // attached activity leaves the view where it is.
        if (!isAttached || mActivity != activity) {
            // The view must leave its old parent before addContentView, since a view that already
            // has a parent cannot be added again.
            if (mActivity != null && mActivity != activity) {
                dettach();
            }
            mActivity = activity;
            attach(mActivity);
            isAttached = true;
        }
        // Runs on every call, even when nothing was re-added, so the indicator stays hidden until
        // show is called.
        mIndicatorView.setVisibility(View.GONE);
    }

    /**
     * isVisible alone decides visibility. The animation is only touched when the indicator is shown.
     */
    public void show(boolean isVisible, boolean isPlaying) {
        mIndicatorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            togglePlayingAnim(isPlaying);
        }
    }

    public void hide() {
        if (mIndicatorView.getVisibility() == View.GONE) {
            return;
        }
        mIndicatorView.setVisibility(View.GONE);
    }

    public synchronized void dettach() {
        if (mIndicatorView != null) {
            if (mIndicatorView.getParent() != null) {
                // isAttached is cleared only when the view really had a parent to be removed from.
                isAttached = false;
                ((ViewGroup) mIndicatorView.getParent()).removeView(mIndicatorView);
            }
        }
    }

    public void togglePlayingAnim(boolean isPlaying) {
        if (isPlaying) {
            mPlayingDrawable.start();
        } else {
            mPlayingDrawable.stop();
        }
    }
}

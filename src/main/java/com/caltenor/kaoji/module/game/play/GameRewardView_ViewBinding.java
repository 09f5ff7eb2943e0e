/*
 * Binds GameRewardView's fields to views found by id in the source view, checking each view's
 * type. It routes dismiss button clicks to target.onClick. unbind nulls every bound field, removes
 * the click listener and clears the target, so it may be called only once per binding.
 */
package com.caltenor.kaoji.module.game.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

public class GameRewardView_ViewBinding<T extends GameRewardView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View dismissBtnView;

    @UiThread
    public GameRewardView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
        target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
        target.mAboutHappiness = Utils.findRequiredViewAsType(source, R.id.aboutHappiness, "field 'mAboutHappiness'", TextView.class);
        target.mAboutNewLocation = Utils.findRequiredViewAsType(source, R.id.aboutNewLocation, "field 'mAboutNewLocation'", TextView.class);
        target.mAboutSpy = Utils.findRequiredViewAsType(source, R.id.aboutSpy, "field 'mAboutSpy'", TextView.class);
        target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
        // Looked up as a plain View so one reference serves both the typed field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
        dismissBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after a
        // previous click, which limits repeat dismiss calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWheel = null;
        target.mSucker = null;
        target.mAboutHappiness = null;
        target.mAboutNewLocation = null;
        target.mAboutSpy = null;
        target.mRewardType = null;
        target.mDismissBtn = null;
        target.mRainLayout = null;

        dismissBtnView.setOnClickListener(null);
        dismissBtnView = null;

        this.target = null;
    }
}

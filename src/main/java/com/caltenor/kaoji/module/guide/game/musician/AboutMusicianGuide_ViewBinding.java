/*
 * Connects the actionBtn view in source to AboutMusicianGuide.onClick() through a debounced
 * listener and stores no view on the target. unbind() removes the listener and drops the target,
 * and it can run only once.
 */
package com.caltenor.kaoji.module.guide.game.musician;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for AboutMusicianGuide: the action button's click.
 */
public class AboutMusicianGuide_ViewBinding<T extends AboutMusicianGuide> implements Unbinder {
    protected T target;

    /**
     * This is the only reference to the button, held so that unbind() can detach its listener.
     */
    private View actionBtnView;

    @UiThread
    public AboutMusicianGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionBtn, "method 'onClick'");
        actionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is checked directly because there are no target fields to clear; a second
        // call throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}

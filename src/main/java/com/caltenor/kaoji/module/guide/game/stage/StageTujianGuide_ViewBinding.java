/*
 * Binds StageTujianGuide. The guangView ImageView goes into mGuangView, and actionBtn clicks go to
 * onClick() through a debounced listener. unbind() nulls the field, detaches the listener and
 * drops the target.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for StageTujianGuide: the glow view and the action button's click.
 */
public class StageTujianGuide_ViewBinding<T extends StageTujianGuide> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the listener, because the button has no field on the target.
     */
    private View actionBtnView;

    @UiThread
    public StageTujianGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is looked up before the button, so a missing or non-ImageView guangView throws
        // before any listener is set.
        target.mGuangView = Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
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
        T target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGuangView = null;

        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}

/*
 * Binds StageAboutHappinessGuide. The targetMask ImageView goes into mTargetMask, actionBtn clicks
 * call onClick(), and px_10 and px_30 are read once into the target's px10 and px30. unbind()
 * nulls the mask, detaches the listener and drops the target, and it can run only once.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for StageAboutHappinessGuide: the mask view, two pixel sizes and the action button's
 * click.
 */
public class StageAboutHappinessGuide_ViewBinding<T extends StageAboutHappinessGuide> implements Unbinder {
    protected T target;

    private View actionBtnView;

    @UiThread
    public StageAboutHappinessGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The mask is looked up before the button, so a missing or wrongly typed targetMask throws
        // before any listener is attached.
        target.mTargetMask = Utils.findRequiredViewAsType(source, R.id.targetMask, "field 'mTargetMask'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.actionBtn, "method 'onClick'");
        actionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });

        // The sizes are plain ints already resolved for the device density, so unbind() leaves
        // them in place; only view references are released.
        Resources res = source.getResources();
        target.px10 = res.getDimensionPixelSize(R.dimen.px_10);
        target.px30 = res.getDimensionPixelSize(R.dimen.px_30);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTargetMask = null;

        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}

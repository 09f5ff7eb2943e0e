/*
 * Binds StageGameBtnGuide. holoView and dismissBtn go into target fields, and both dismissBtn and
 * startGameBtn call target.onClick(View) with the clicked view, so the target can tell the two
 * apart. unbind() clears both fields and both listeners, and a second call throws.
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
 * Binding for StageGameBtnGuide: the highlight, and onClick(View) on the start and dismiss buttons.
 */
public class StageGameBtnGuide_ViewBinding<T extends StageGameBtnGuide> implements Unbinder {
    protected T target;

    /**
     * Held apart from the target so unbind() can detach the listeners; startGameBtn has no target
     * field, so this is its only reference.
     */
    private View startGameBtnView;
    private View dismissBtnView;

    @UiThread
    public StageGameBtnGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mHoloView = Utils.findRequiredViewAsType(source, R.id.holoView, "field 'mHoloView'", ImageView.class);
        // dismissBtn is bound as a plain View with no type check, so any view with that id in
        // source is accepted.
        view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        target.mDismissBtn = view;
        dismissBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.startGameBtn, "method 'onClick'");
        startGameBtnView = view;
        // Both listeners are debounced, so a tap on one button right after a tap on the other can
        // be ignored until the main thread runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHoloView = null;
        target.mDismissBtn = null;

        dismissBtnView.setOnClickListener(null);
        dismissBtnView = null;
        startGameBtnView.setOnClickListener(null);
        startGameBtnView = null;

        this.target = null;
    }
}

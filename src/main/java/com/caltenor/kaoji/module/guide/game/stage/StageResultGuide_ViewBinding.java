/*
 * ButterKnife binding for StageResultGuide. It finds the okBtn view, routes its debounced clicks
 * to onClick, and keeps a reference to the button so unbind can detach the listener. No fields of
 * the guide are set, because it declares no bound views.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class StageResultGuide_ViewBinding<T extends StageResultGuide> implements Unbinder {
    protected T target;

    private View okBtnView;

    @UiThread
    public StageResultGuide_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with this description if okBtn is missing from the inflated layout.
        view = Utils.findRequiredView(source, R.id.okBtn, "method 'onClick'");
        okBtnView = view;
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
        // Throws on a second call, because the last step clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        okBtnView.setOnClickListener(null);
        okBtnView = null;

        this.target = null;
    }
}

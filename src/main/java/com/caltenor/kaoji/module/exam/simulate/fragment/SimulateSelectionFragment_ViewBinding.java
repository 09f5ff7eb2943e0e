/*
 * Binds the fragment's container and action button fields to views found by ID in the source view,
 * and routes action button clicks to clickActionBtn. unbind undoes each of these assignments.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SimulateSelectionFragment_ViewBinding <T extends SimulateSelectionFragment> implements Unbinder {
    protected T target;

    private View actionBtnView;

    public SimulateSelectionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        // findRequiredView throws if the ID is absent, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
        target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
        actionBtnView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a fast
        // double tap triggers the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickActionBtn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;
        target.actionBtn = null;

        // Clearing the listener drops the listener's reference to the fragment.
        actionBtnView.setOnClickListener(null);
        actionBtnView = null;

        this.target = null;
    }
}

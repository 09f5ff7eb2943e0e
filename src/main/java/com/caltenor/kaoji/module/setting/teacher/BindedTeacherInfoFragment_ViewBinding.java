/*
 * Fills the fragment's list and change-teacher button fields from the source view and forwards
 * taps on that button to the fragment. Unbind reverses both steps and then clears target, so it
 * can tell when it has already run. The button is also kept in its own field here, so unbind
 * reaches it without going through the fragment's field.
 */
package com.caltenor.kaoji.module.setting.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binds the BindedTeacherInfoFragment views and sends changeTeacherBtn clicks to its onClick. It
 * must be unbound at most once.
 */
public class BindedTeacherInfoFragment_ViewBinding<T extends BindedTeacherInfoFragment> implements Unbinder {
    protected T target;

    private View changeTeacherView;

    public BindedTeacherInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.changeTeacherBtn, "field 'mChangeTeacherBtn' and method 'onClick'");
        target.mChangeTeacherBtn = Utils.castView(view, R.id.changeTeacherBtn, "field 'mChangeTeacherBtn'", TextView.class);
        changeTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because the handler called here takes no
                // argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerview = null;
        target.mChangeTeacherBtn = null;
        // Without this the button would keep calling onClick on the fragment after unbinding, when
        // its view fields are already null.
        changeTeacherView.setOnClickListener(null);
        changeTeacherView = null;

        this.target = null;
    }
}

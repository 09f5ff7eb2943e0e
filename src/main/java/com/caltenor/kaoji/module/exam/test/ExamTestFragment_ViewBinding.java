/*
 * Binds ExamTestFragment's container, bottom bar and left/right text views from the root view.
 * Taps on the two text views call clickLeft and clickRight. unbind clears the fragment's fields
 * and detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestFragment_ViewBinding<T extends ExamTestFragment> implements Unbinder {
    protected T target;

    private View leftView;
    private View rightView;

    public ExamTestFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        // Each text view is looked up once as a plain view, then cast, so one reference serves
        // both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Kept here so unbind can still detach the listener after the fragment's own field is
        // nulled.
        leftView = view;
        // The debouncing listener ignores further taps until the main thread re-enables clicks, so
        // a fast double tap calls clickLeft once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.container = null;
        target.ll_bottom = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Removing the listeners stops a tap after unbind from reaching a fragment whose view
        // fields are now null.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}

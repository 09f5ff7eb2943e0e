/*
 * Binds the fragment's four view fields to views in the inflated layout and wires the two buttons'
 * clicks to clickLeft and clickRight. Unbind undoes all of it once.
 */
package com.caltenor.kaoji.module.exam.testintro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestIntroFragment_ViewBinding<T extends ExamTestIntroFragment> implements Unbinder {
    protected T target;

    private View viewTvLeft;

    private View viewTvRight;

    public ExamTestIntroFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired helpers throw when the id is absent from the layout, and the message
        // string names the field in that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        View viewTvLeft = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
        target.tvLeft = Utils.castView(viewTvLeft, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The button views are kept so that unbind can detach their click listeners.
        this.viewTvLeft = viewTvLeft;
        // A debouncing listener filters rapid repeat clicks, so a quick double tap triggers the
        // action once.
        viewTvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickLeft();
            }
        });
        View viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
        target.tvRight = Utils.castView(viewTvRight, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.viewTvRight = viewTvRight;
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickRight();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.ll_bottom = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Detaching the listeners breaks the reference from each view back to the fragment.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;

        this.target = null;
    }
}

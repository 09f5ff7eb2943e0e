/*
 * Binds ExamTestFragment's four view fields and wires the left and right text views to clickLeft
 * and clickRight. The two clicked views are also kept in fields of their own, so unbind can still
 * reach them after the target's fields are cleared.
 */
package com.caltenor.kaoji.module.exam.test2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestFragment_ViewBinding<T extends ExamTestFragment> implements Unbinder {
    protected T target;

    private View viewTvLeft;
    private View viewTvRight;

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public ExamTestFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        View view;
        // The message names both the field and the method, so a missing tv_left id reports every
        // binding that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run. A fast double tap therefore calls clickLeft only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // The listeners are removed through the saved views because target.tvLeft and tvRight were
        // just nulled. This stops clicks from reaching a fragment that is no longer bound.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;

        this.target = null;
    }
}

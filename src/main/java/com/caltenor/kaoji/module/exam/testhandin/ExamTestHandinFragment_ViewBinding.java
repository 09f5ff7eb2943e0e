/*
 * Binds the fragment's countdown text, content container, bottom bar and left and right buttons
 * from the source view. It also wires click listeners on the countdown and the right button to
 * clickCountDown and clickRight. unbind clears the fields and listeners and may run only once.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestHandinFragment_ViewBinding<T extends ExamTestHandinFragment> implements Unbinder {
    protected T target;

    private View countDownView;
    private View rightView;

    public ExamTestHandinFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is found once and kept in countDownView so that unbind can remove the listener
        // from the same view.
        view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCountDown' and method 'clickCountDown'");
        target.tvCountDown = Utils.castView(view, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
        countDownView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so rapid taps call clickCountDown once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCountDown();
            }
        });

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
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
        target.tvCountDown = null;
        target.container = null;
        target.ll_bottom = null;
        target.tvLeft = null;
        target.tvRight = null;
        // Removing the listeners stops the views, which may outlive the binding, from calling into
        // the fragment.
        countDownView.setOnClickListener(null);
        countDownView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        // target is cleared last, after the fields and listeners; the end state is the same as
        // clearing it first.
        this.target = null;
    }
}

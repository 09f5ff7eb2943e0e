/*
 * Binds the three fields of CommonExamTestHandinTipsView to views in the source tree by id. It
 * throws an exception that names the field if a view is missing or has the wrong type, and it sets
 * the fields to null on unbind.
 */
package com.caltenor.kaoji.module.exam.testhandin.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamTestHandinTipsView_ViewBinding<T extends CommonExamTestHandinTipsView> implements Unbinder {
    protected T target;

    public CommonExamTestHandinTipsView_ViewBinding(T target, View source) {
        this.target = target;

        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target reference also serves as the bound flag: once it is null, a second unbind
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.constraintLayout = null;
        target.tv_title = null;
        target.tv_desc = null;

        this.target = null;
    }
}

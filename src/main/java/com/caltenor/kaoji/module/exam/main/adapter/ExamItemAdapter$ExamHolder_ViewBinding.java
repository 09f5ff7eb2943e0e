/*
 * Binds each ExamHolder view field by its resource id when a holder is created, and nulls those
 * fields on unbind. Utils.findRequiredView and findRequiredViewAsType fail with an error that
 * names the field when the id is missing from the item layout, or when the view has the wrong
 * type.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamItemAdapter$ExamHolder_ViewBinding<T extends ExamItemAdapter.ExamHolder> implements Unbinder {
    protected T target;

    public ExamItemAdapter$ExamHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.startDivider = Utils.findRequiredView(source, R.id.start_divider, "field 'startDivider'");
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
        target.tv_orgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tv_orgName'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.startDivider = null;
        target.constraintlayout = null;
        target.iv_status = null;
        target.tv_name = null;
        target.tv_levelName = null;
        target.tv_orgName = null;
        target.tv_time = null;
        target.actionBtn = null;

        // Drops the holder reference after its fields are cleared.
        this.target = null;
    }
}

/*
 * Connects the layout, icon, title and content fields of an ExamInfoHeaderView to views found in
 * source, and clears them on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamInfoHeaderView_ViewBinding<T extends ExamInfoHeaderView> implements Unbinder {
  protected T target;

  public ExamInfoHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist with the stated type; otherwise the lookup throws an exception naming the
    // field from the description.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; nulling the fields releases the views
    // the target held.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintLayout = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}

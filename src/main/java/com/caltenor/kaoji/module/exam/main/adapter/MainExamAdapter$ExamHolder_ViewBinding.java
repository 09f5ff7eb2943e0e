/*
 * Connects an ExamHolder's view fields to the views in an exam card layout and later releases
 * them. The constructor must run before the holder reads any of its fields. unbind may run only
 * once, because it clears the target it depends on.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MainExamAdapter$ExamHolder_ViewBinding<T extends MainExamAdapter.ExamHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id under source and casts it. A missing id or a wrong view type
   * fails here, and the quoted field name goes into that error message.
   */
  public MainExamAdapter$ExamHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintlayout = null;
    target.iv_status = null;
    target.tv_name = null;
    target.tv_levelName = null;
    target.tv_orgName = null;
    target.tv_time = null;
    target.actionBtn = null;

    this.target = null;
  }
}

/*
 * Finds the root, title and description views of CommonExamInfoHeaderView by id and casts each to
 * its field type; unbind nulls them and may run only once.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamInfoHeaderView_ViewBinding<T extends CommonExamInfoHeaderView> implements Unbinder {
  protected T target;

  public CommonExamInfoHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this required lookup fail straight away.
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the references are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.constraintlayout = null;
    target.tv_title = null;
    target.tv_desc = null;

    this.target = null;
  }
}

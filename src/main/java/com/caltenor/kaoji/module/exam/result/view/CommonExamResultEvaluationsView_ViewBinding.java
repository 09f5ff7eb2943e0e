/*
 * Binds the title, grid and container views of CommonExamResultEvaluationsView by id and type, and
 * clears those references once in unbind.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamResultEvaluationsView_ViewBinding<T extends CommonExamResultEvaluationsView> implements Unbinder {
  protected T target;

  public CommonExamResultEvaluationsView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.gridview = null;
    target.container = null;

    this.target = null;
  }
}

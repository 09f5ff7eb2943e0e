/*
 * Looks up the root, title, result icon and container views of CommonExamResultHeaderView and
 * assigns them to its fields; unbind clears them and throws if called twice.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamResultHeaderView_ViewBinding<T extends CommonExamResultHeaderView> implements Unbinder {
  protected T target;

  public CommonExamResultHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // The root is looked up without a type check because the field is a plain View.
    target.constraintlayout = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.constraintlayout = null;
    target.tvTitle = null;
    target.ivResultIcon = null;
    target.container = null;

    this.target = null;
  }
}

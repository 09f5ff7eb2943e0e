/*
 * Wires ExamRegisterStepsItemView's six annotated fields to their layout views when
 * ButterKnife.bind is called, and clears them again in unbind.
 */
package com.caltenor.kaoji.module.exam.registersteps.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamRegisterStepsItemView_ViewBinding<T extends ExamRegisterStepsItemView> implements Unbinder {
  protected T target;

  public ExamRegisterStepsItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, naming the field in its message.
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    // The AsType variants also check that the found view is of the given class.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dividerTop = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvBtn = null;
    target.dividerBottom = null;

    this.target = null;
  }
}

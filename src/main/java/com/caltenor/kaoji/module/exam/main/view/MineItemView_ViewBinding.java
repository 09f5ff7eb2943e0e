/*
 * Connects MineItemView's annotated fields to the child views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fills all five fields, and unbind may run only
 * once.
 */
package com.caltenor.kaoji.module.exam.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MineItemView_ViewBinding<T extends MineItemView> implements Unbinder {
  protected T target;

  public MineItemView_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails with an exception citing the quoted field description when the id is
    // absent or the view has the wrong type.
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mCenterIcon = Utils.findRequiredViewAsType(source, R.id.center_icon, "field 'mCenterIcon'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
    // The divider is bound as a plain View, so no type check is made for it.
    target.dividerHeight = Utils.findRequiredView(source, R.id.divider_height, "field 'dividerHeight'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftText = null;
    target.mCenterIcon = null;
    target.mRightText = null;
    target.mRightIcon = null;
    target.dividerHeight = null;
  }
}

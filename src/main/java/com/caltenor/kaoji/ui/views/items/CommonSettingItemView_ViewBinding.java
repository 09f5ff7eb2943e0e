/*
 * ButterKnife binding class that fills CommonSettingItemView's four view fields from a source view
 * and later nulls them, holding the target only until unbind.
 */
package com.caltenor.kaoji.ui.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonSettingItemView_ViewBinding<T extends CommonSettingItemView> implements Unbinder {
  protected T target;

  public CommonSettingItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks it against the field's type; the
    // string names the field in the error raised when a view is missing.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftIcon = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mRightIcon = null;

    this.target = null;
  }
}

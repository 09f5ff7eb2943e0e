/*
 * Fills the four public widget fields of SignExamWriteItem from a source view and clears them
 * again on unbind, so the item stops holding those views once released.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignExamWriteItem_ViewBinding<T extends SignExamWriteItem> implements Unbinder {
  protected T target;

  public SignExamWriteItem_ViewBinding(T target, View source) {
    this.target = target;

    // Every id is required, so a missing id or a wrong widget class makes the constructor throw,
    // naming the field, before any later field is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTip = null;
    target.tv_subtitle = null;
    target.container = null;

    this.target = null;
  }
}

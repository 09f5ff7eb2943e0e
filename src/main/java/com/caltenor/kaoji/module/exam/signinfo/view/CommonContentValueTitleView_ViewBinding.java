/*
 * Connects the title, button image and divider fields of a CommonContentValueTitleView to views in
 * source, and clears them on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonContentValueTitleView_ViewBinding<T extends CommonContentValueTitleView> implements Unbinder {
  protected T target;

  public CommonContentValueTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    // The divider is looked up as a plain View, so any view type with that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBtn = null;
    target.divider = null;

    this.target = null;
  }
}

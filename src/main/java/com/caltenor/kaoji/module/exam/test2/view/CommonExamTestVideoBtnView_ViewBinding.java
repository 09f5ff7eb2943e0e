/*
 * Binds the button's root, icon and label from a source view and sets them back to null on unbind,
 * which may run only once.
 */
package com.caltenor.kaoji.module.exam.test2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamTestVideoBtnView_ViewBinding<T extends CommonExamTestVideoBtnView> implements Unbinder {
  protected T target;

  public CommonExamTestVideoBtnView_ViewBinding(T target, View source) {
    this.target = target;

    // btn is a plain View, so findRequiredView is used with no type check, unlike the icon and
    // label below, which must be an ImageView and a TextView.
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'ivIcon'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn = null;
    target.ivIcon = null;
    target.btnText = null;

    this.target = null;
  }
}

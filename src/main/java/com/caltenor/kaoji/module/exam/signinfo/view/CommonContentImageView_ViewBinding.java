/*
 * Connects the four view fields of a CommonContentImageView to views found by id in a source view,
 * and clears them again on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonContentImageView_ViewBinding<T extends CommonContentImageView> implements Unbinder {
  protected T target;

  public CommonContentImageView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated type. A missing or mistyped
    // view fails with an exception naming the field from the description string.
    target.ivAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_img, "field 'ivAvatarImg'", ImageView.class);
    target.tvAvatarText = Utils.findRequiredViewAsType(source, R.id.tv_avatar_text, "field 'tvAvatarText'", TextView.class);
    target.ivIDcardImg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_img, "field 'ivIDcardImg'", ImageView.class);
    target.tvIdcardText = Utils.findRequiredViewAsType(source, R.id.tv_idcard_text, "field 'tvIdcardText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once: a second call finds target null and throws. Nulling the fields
    // drops the view references the target held.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatarImg = null;
    target.tvAvatarText = null;
    target.ivIDcardImg = null;
    target.tvIdcardText = null;

    this.target = null;
  }
}

/*
 * Finds the container, the two example images and their hint labels in a source layout, assigns
 * them to an AuthStatusContentView, and nulls them in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthStatusContentView_ViewBinding<T extends AuthStatusContentView> implements Unbinder {
  protected T target;

  public AuthStatusContentView_ViewBinding(T target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivAvatarImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_img, "field 'ivAvatarImg'", ImageView.class);
    target.tvAvatarHint = Utils.findRequiredViewAsType(source, R.id.tv_avatar_hint, "field 'tvAvatarHint'", TextView.class);
    target.ivIdcardImg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_img, "field 'ivIdcardImg'", ImageView.class);
    // The field tvIdcardImg holds a TextView bound from R.id.tv_idcard_hint, not an image; the
    // lookup checks the type, so declaring the field as ImageView would throw here.
    target.tvIdcardImg = Utils.findRequiredViewAsType(source, R.id.tv_idcard_hint, "field 'tvIdcardImg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, a repeat unbind throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivAvatarImg = null;
    target.tvAvatarHint = null;
    target.ivIdcardImg = null;
    target.tvIdcardImg = null;

    this.target = null;
  }
}

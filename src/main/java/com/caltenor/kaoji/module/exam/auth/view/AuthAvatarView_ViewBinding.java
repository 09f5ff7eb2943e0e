/*
 * Copies five views out of a source layout into the matching public fields of an AuthAvatarView,
 * and unbind later nulls the same five fields and drops the target. The constructor must run
 * before the fields are read, and unbind may run only once.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthAvatarView_ViewBinding<T extends AuthAvatarView> implements Unbinder {
  protected T target;

  public AuthAvatarView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if any of the five ids is absent from source, or its view is not a
    // TextView or ImageView as listed, the constructor throws and the remaining fields are left
    // unset.
    target.tv_upload_title = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tv_upload_title'", TextView.class);
    target.tv_upload_tip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tv_upload_tip'", TextView.class);
    target.iv_avatar_img = Utils.findRequiredViewAsType(source, R.id.iv_avatar_img, "field 'iv_avatar_img'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_take_photo = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared; target is nulled last, after every field, so this
    // guard also rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_upload_title = null;
    target.tv_upload_tip = null;
    target.iv_avatar_img = null;
    target.iv_add = null;
    target.tv_take_photo = null;

    this.target = null;
  }
}

/*
 * Looks up seven views by id in a source layout, assigns them to an AuthIdCardInfoView, and nulls
 * them all again in unbind. Field names and ids do not always match, so each lookup pairs them
 * explicitly.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthIdCardInfoView_ViewBinding<T extends AuthIdCardInfoView> implements Unbinder {
  protected T target;

  public AuthIdCardInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // The message string carries the field name, tvTitle, not the id, so a lookup failure reports
    // which field of the target could not be filled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_idcard_info_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_idcard_info_tip, "field 'tvTips'", TextView.class);
    target.iv_idcard_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_img, "field 'iv_idcard_img'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_take_photo = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
    target.iv_demo_img = Utils.findRequiredViewAsType(source, R.id.iv_demo_img, "field 'iv_demo_img'", ImageView.class);
    // Lookups are independent of one another, so their order does not matter; any single missing
    // or mistyped view stops the constructor at that line.
    target.tv_demo = Utils.findRequiredViewAsType(source, R.id.tv_demo, "field 'tv_demo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTips = null;
    target.iv_idcard_img = null;
    target.iv_add = null;
    target.tv_take_photo = null;
    target.iv_demo_img = null;
    target.tv_demo = null;

    this.target = null;
  }
}

/*
 * Binds RefundFragment's view fields to views found in the inflated layout and routes clicks on
 * actionBtn to clickActionBtn through a debouncing listener. unbind reverses this: it nulls each
 * bound field, detaches the click listener and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class RefundFragment_ViewBinding<T extends RefundFragment> implements Unbinder {
  protected T target;

  private View actionBtnView;

  public RefundFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time instead of later.
    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the fragment's field has been
    // cleared.
    actionBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers clickActionBtn
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llImg = null;
    target.ivIcon = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.actionBtn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;

    this.target = null;
  }
}

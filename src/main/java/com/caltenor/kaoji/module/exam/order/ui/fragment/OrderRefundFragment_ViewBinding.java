/*
 * Butter Knife view binding for OrderRefundFragment. The constructor finds the banner, icon,
 * status, description and action button in the inflated view and assigns them to the fragment. It
 * also attaches a click listener that forwards to clickActionBtn. unbind clears each field,
 * detaches that listener and drops the target.
 */
package com.caltenor.kaoji.module.exam.order.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class OrderRefundFragment_ViewBinding<T extends OrderRefundFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View actionView;

  public OrderRefundFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // The button is looked up once and reused both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    actionView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling through to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llImg = null;
    target.ivIcon = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.actionBtn = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}

/*
 * Binds PayResultFragment's view fields to the views in its layout by id, and routes the action
 * button's clicks to clickActionBtn; unbind reverses this. The constructor fails at once through
 * findRequiredView if an id is missing from the source view. unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.caltenor.kaoji.module.exam.payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PayResultFragment_ViewBinding<T extends PayResultFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after the fragment's field has been cleared.
   */
  private View actionBtnView;

  public PayResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    actionBtnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls clickActionBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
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

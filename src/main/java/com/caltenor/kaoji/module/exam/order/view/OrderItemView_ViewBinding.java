/*
 * Butter Knife view binding for OrderItemView. The constructor finds the header, title and
 * description TextViews and the arrow ImageView by id, checks each type, and stores them in the
 * target's fields. unbind nulls those four fields and the target.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class OrderItemView_ViewBinding<T extends OrderItemView> implements Unbinder {
  protected T target;

  public OrderItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it twice throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeader = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.ivArrow = null;

    this.target = null;
  }
}

/*
 * Butter Knife view binding for OrderDetailItemChildView. It looks up the title and value
 * TextViews by id in the source view, checks their type, and assigns them to the target. unbind
 * clears both fields and the target.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class OrderDetailItemChildView_ViewBinding<T extends OrderDetailItemChildView> implements Unbinder {
  protected T target;

  public OrderDetailItemChildView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvValue = null;

    this.target = null;
  }
}

/*
 * Fills and clears the listview field of OrderDetailItemView for ButterKnife. The constructor
 * finds the view by id in the given source and casts it; unbind sets the field to null and drops
 * the target.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

public class OrderDetailItemView_ViewBinding<T extends OrderDetailItemView> implements Unbinder {
  protected T target;

  public OrderDetailItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", QMUIWrapContentListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}

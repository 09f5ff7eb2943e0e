/*
 * Binds three views of HomeWorkItemView: the itemName TextView, the itemIcon ImageView and the
 * bookCover LinearLayout, with no click handlers. unbind() nulls all three and then the target,
 * and throws if it runs a second time.
 */
package com.caltenor.kaoji.module.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeWorkItemView_ViewBinding<T extends HomeWorkItemView> implements Unbinder {
  protected T target;

  public HomeWorkItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'mItemName'", TextView.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.itemIcon, "field 'mItemIcon'", ImageView.class);
    // Each lookup throws if the id is missing or the view has another type, so the item layout has
    // to contain all three.
    target.mBookCover = Utils.findRequiredViewAsType(source, R.id.bookCover, "field 'mBookCover'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemName = null;
    target.mItemIcon = null;
    target.mBookCover = null;

    this.target = null;
  }
}

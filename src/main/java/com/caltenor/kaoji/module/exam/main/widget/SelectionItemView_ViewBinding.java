/*
 * Binds SelectionItemView's one CheckedTextView by id and clears it on unbind.
 */
package com.caltenor.kaoji.module.exam.main.widget;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SelectionItemView_ViewBinding<T extends SelectionItemView> implements Unbinder {
  protected T target;

  public SelectionItemView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an exception when the layout lacks this id or the view is not a
    // CheckedTextView.
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelection = null;
  }
}

/*
 * Looks up the title and value text views for an AccountCellHolder from its item view, and clears
 * them again on unbind.
 */
package com.caltenor.kaoji.module.account.selectaccount.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SelectAccountCellAdapter$AccountCellHolder_ViewBinding<T extends SelectAccountCellAdapter.AccountCellHolder> implements Unbinder {
  protected T target;

  public SelectAccountCellAdapter$AccountCellHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvValue = null;

    this.target = null;
  }
}

/*
 * Resolves AccountItemView's constraint layout, recycler view and button text view from the
 * inflated content, and clears those fields on unbind.
 */
package com.caltenor.kaoji.module.account.selectaccount.widget;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AccountItemView_ViewBinding<T extends AccountItemView> implements Unbinder {
  protected T target;

  public AccountItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has a different type, so
    // account_item must provide all three.
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintlayout = null;
    target.recyclerView = null;
    target.tvBtn = null;

    this.target = null;
  }
}

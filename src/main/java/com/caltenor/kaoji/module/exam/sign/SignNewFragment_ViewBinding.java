/*
 * Binds SignNewFragment's container and action button by id from its root view, and routes button
 * clicks to clickActionBtn through a DebouncingOnClickListener. unbind nulls both fields, removes
 * the listener from the kept button view and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignNewFragment_ViewBinding<T extends SignNewFragment> implements Unbinder {
  protected T target;

  private View actionView;

  public SignNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn' and method 'clickActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    // The button view is kept so unbind can remove its listener after the target's field is
    // nulled.
    actionView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.actionBtn = null;

    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}

/*
 * Connects the title and value fields of a CommonContentValueView and routes clicks on the value
 * view to its clickValue method; unbind removes both.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonContentValueView_ViewBinding<T extends CommonContentValueView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View tvValueView;

  public CommonContentValueView_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'clickValue'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    tvValueView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls clickValue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickValue(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvValue = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    tvValueView.setOnClickListener(null);
    tvValueView = null;

    this.target = null;
  }
}

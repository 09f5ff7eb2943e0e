/*
 * ButterKnife binding for ColumnKeepPlayView. It fills the four view fields and routes goOnBtn
 * clicks to onViewClicked through a debouncing listener. The clicked view is kept in goOnView so
 * unbind can detach the listener and release the view as it clears the target.
 */
package com.caltenor.kaoji.module.column.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnKeepPlayView_ViewBinding<T extends ColumnKeepPlayView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View goOnView;

  public ColumnKeepPlayView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.goOnBtn, "field 'mGoOnBtn' and method 'onViewClicked'");
    target.mGoOnBtn = Utils.castView(view, R.id.goOnBtn, "field 'mGoOnBtn'", TextView.class);
    goOnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not fire twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLastColumnTerm = Utils.findRequiredViewAsType(source, R.id.lastColumnTerm, "field 'mLastColumnTerm'", TextView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", RelativeLayout.class);
    target.mBottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoOnBtn = null;
    target.mLastColumnTerm = null;
    target.mParentLayout = null;
    target.mBottomDivider = null;

    // Detaching the listener drops its reference to target.
    goOnView.setOnClickListener(null);
    goOnView = null;

    this.target = null;
  }
}

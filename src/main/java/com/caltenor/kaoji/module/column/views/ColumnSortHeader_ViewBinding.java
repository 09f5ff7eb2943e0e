/*
 * Binds the column sort header's update text, sort button, sort indicator and parent layout into
 * its fields. Taps on the sort button and on the indicator both go to onViewClicked with the
 * tapped view, so either one can change the sort. unbind nulls the four fields, detaches both
 * listeners and clears target.
 */
package com.caltenor.kaoji.module.column.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnSortHeader_ViewBinding<T extends ColumnSortHeader> implements Unbinder {
  protected T target;

  private View viewSortTypeBtn;

  private View viewSortTypeIndicator;

  public ColumnSortHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUpdateInfo = Utils.findRequiredViewAsType(source, R.id.updateInfo, "field 'mUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sortTypeBtn, "field 'mSortTypeBtn' and method 'onViewClicked'");
    target.mSortTypeBtn = Utils.castView(view, R.id.sortTypeBtn, "field 'mSortTypeBtn'", TextView.class);
    viewSortTypeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can tell the button from the indicator if
        // it needs to.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortTypeIndicator, "field 'mSortTypeIndicator' and method 'onViewClicked'");
    // castView requires an ImageView here; any other view type in the layout makes binding throw.
    target.mSortTypeIndicator = Utils.castView(view, R.id.sortTypeIndicator, "field 'mSortTypeIndicator'", ImageView.class);
    viewSortTypeIndicator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUpdateInfo = null;
    target.mSortTypeBtn = null;
    target.mSortTypeIndicator = null;
    target.mParentLayout = null;

    viewSortTypeBtn.setOnClickListener(null);
    viewSortTypeBtn = null;
    viewSortTypeIndicator.setOnClickListener(null);
    viewSortTypeIndicator = null;

    this.target = null;
  }
}

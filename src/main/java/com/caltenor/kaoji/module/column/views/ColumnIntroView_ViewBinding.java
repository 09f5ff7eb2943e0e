/*
 * Binds the column intro view's web view, view-all button and parent layout into its fields,
 * routes taps on the button to onViewClicked, and reads one dimension into halfHeight.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.kaoji.R;

public class ColumnIntroView_ViewBinding<T extends ColumnIntroView> implements Unbinder {
  protected T target;

  private View viewViewAllBtn;

  public ColumnIntroView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", AfdlWebView.class);
    view = Utils.findRequiredView(source, R.id.viewAllBtn, "field 'mViewAllBtn' and method 'onViewClicked'");
    target.mViewAllBtn = Utils.castView(view, R.id.viewAllBtn, "field 'mViewAllBtn'", TextView.class);
    viewViewAllBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the tapped view is dropped here.
        target.onViewClicked();
      }
    });
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", LinearLayout.class);

    Resources res = source.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for this device's density;
    // unbind leaves this int as it is.
    target.halfHeight = res.getDimensionPixelSize(R.dimen.px_800);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mViewAllBtn = null;
    target.mParentLayout = null;

    // The listener holds target, so it is detached before the view is dropped.
    viewViewAllBtn.setOnClickListener(null);
    viewViewAllBtn = null;

    this.target = null;
  }
}

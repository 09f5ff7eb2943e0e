/*
 * Wires a HomeWorkGuideView to its layout. The constructor finds the close button, glow image and
 * fake record by id, stores them in the target's fields, and routes both clickable views to the
 * target's onClick through a debouncing listener. unbind reverses this by clearing the fields and
 * the click listeners, and it can succeed only once per binding.
 */
package com.caltenor.kaoji.module.guide.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeWorkGuideView_ViewBinding<T extends HomeWorkGuideView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View closeBtnView;

  private View fakeRecordView;

  @UiThread
  public HomeWorkGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = view;
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGuangView = Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fakeRecord, "field 'mFakeRecord' and method 'onClick'");
    target.mFakeRecord = Utils.castView(view, R.id.fakeRecord, "field 'mFakeRecord'", FrameLayout.class);
    fakeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first unbind cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseBtn = null;
    target.mGuangView = null;
    target.mFakeRecord = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    fakeRecordView.setOnClickListener(null);
    fakeRecordView = null;

    this.target = null;
  }
}

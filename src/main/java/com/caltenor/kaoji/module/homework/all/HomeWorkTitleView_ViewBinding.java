/*
 * Binds the two tab buttons of HomeWorkTitleView, allHomeWorkBtn and commentedHomeWorkBtn, as
 * TextViews. Clicks on either call target.onClick(View) with the clicked view, which the target
 * can compare with its two fields. unbind() nulls both fields and detaches both listeners.
 */
package com.caltenor.kaoji.module.homework.all;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeWorkTitleView_ViewBinding<T extends HomeWorkTitleView> implements Unbinder {
  protected T target;

  /**
   * Raw views are kept here so the listeners can be removed after the target fields have been
   * nulled.
   */
  private View viewCommentedHomeWorkBtn;

  private View viewAllHomeWorkBtn;

  public HomeWorkTitleView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and castView both throw on a missing id or a non-TextView, before this button's
    // listener is set.
    view = Utils.findRequiredView(source, R.id.allHomeWorkBtn, "field 'mAllHomeWorkBtn' and method 'onClick'");
    target.mAllHomeWorkBtn = Utils.castView(view, R.id.allHomeWorkBtn, "field 'mAllHomeWorkBtn'", TextView.class);
    viewAllHomeWorkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentedHomeWorkBtn, "field 'mCommentedHomeWorkBtn' and method 'onClick'");
    target.mCommentedHomeWorkBtn = Utils.castView(view, R.id.commentedHomeWorkBtn, "field 'mCommentedHomeWorkBtn'", TextView.class);
    viewCommentedHomeWorkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllHomeWorkBtn = null;
    target.mCommentedHomeWorkBtn = null;

    viewCommentedHomeWorkBtn.setOnClickListener(null);
    viewCommentedHomeWorkBtn = null;
    viewAllHomeWorkBtn.setOnClickListener(null);
    viewAllHomeWorkBtn = null;

    this.target = null;
  }
}

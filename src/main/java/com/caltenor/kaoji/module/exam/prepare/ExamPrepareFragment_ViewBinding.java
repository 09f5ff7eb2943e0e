/*
 * Looks up ExamPrepareFragment's five view fields in its layout by id. It connects the
 * announcement, left and right views to clickAlertView, clickLeft and clickRight. findRequiredView
 * fails at once if an id is absent from the source view. unbind clears the fields and detaches the
 * three listeners, and throws IllegalStateException if called again once the bindings are cleared.
 */
package com.caltenor.kaoji.module.exam.prepare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamPrepareFragment_ViewBinding<T extends ExamPrepareFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View announcementView;

  private View leftView;

  private View rightView;

  public ExamPrepareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement' and method 'clickAlertView'");
    target.tvAnnouncement = Utils.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    announcementView = view;
    // Debounced: further taps are ignored until the main thread re-enables the listener, so a
    // quick double tap calls clickAlertView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlertView();
      }
    });
    // ll_bottom is bound as a plain View with no type check, since only View is needed.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    // Same debouncing as the announcement, here routing to clickLeft.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Same debouncing, here routing to clickRight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.tvAnnouncement = null;
    target.ll_bottom = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Removing the listeners stops the views from calling into the unbound fragment.
    announcementView.setOnClickListener(null);
    announcementView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // Clearing target makes a second unbind fail at the check above.
    this.target = null;
  }
}

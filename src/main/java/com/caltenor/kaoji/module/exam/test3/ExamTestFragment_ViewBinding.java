/*
 * Binds the fragment's five views from its root and attaches click listeners to the countdown,
 * left and right views, which call the fragment's handlers. It keeps those three views itself so
 * unbind can detach the listeners after clearing the fields.
 */
package com.caltenor.kaoji.module.exam.test3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestFragment_ViewBinding<T extends ExamTestFragment> implements Unbinder {
  protected T target;

  private View countDownView;

  private View leftView;

  private View rightView;

  public ExamTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused: it is cast into the field, kept for unbind and given the
    // listener. A missing or wrongly typed view throws an error naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCountDown' and method 'clickCountDown'");
    target.tvCountDown = Utils.castView(view, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    countDownView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // calls clickCountDown only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountDown();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'clickLeft'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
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

    target.tvCountDown = null;
    target.container = null;
    target.ll_bottom = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer keep the fragment alive.
    countDownView.setOnClickListener(null);
    countDownView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}

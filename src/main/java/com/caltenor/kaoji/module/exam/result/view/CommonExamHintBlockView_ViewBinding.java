/*
 * Wires CommonExamHintBlockView to its layout by looking up the root, icon and hint views and
 * attaching a debounced click listener on the root that calls onClickBtn. unbind clears those
 * references and detaches the listener, and may be called only once.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamHintBlockView_ViewBinding<T extends CommonExamHintBlockView> implements Unbinder {
  protected T target;

  private View clickView;

  /**
   * Each lookup is a required one, so a layout lacking any of these ids fails here rather than
   * later on a null field.
   */
  public CommonExamHintBlockView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout' and method 'onClickBtn'");
    target.constraintlayout = view;
    // The clicked view is kept so unbind can remove the listener it set.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.constraintlayout = null;
    target.iv_icon = null;
    target.tv_hint = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}

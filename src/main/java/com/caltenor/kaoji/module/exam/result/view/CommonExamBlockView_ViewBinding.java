/*
 * Wires a CommonExamBlockView to its layout. It looks up constraintlayout, tv_title, tv_hint,
 * iv_arrow and divider in the source view, requiring each to exist with the right type, and
 * attaches a debounced click listener to constraintlayout that calls clickLayout. unbind nulls
 * every field, detaches the listener and throws if it has already run.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamBlockView_ViewBinding<T extends CommonExamBlockView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View viewConstraintlayout;

  public CommonExamBlockView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. DebouncingOnClickListener
    // drops rapid repeated taps before they reach clickLayout.
    view = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout' and method 'clickLayout'");
    target.constraintlayout = Utils.castView(view, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    viewConstraintlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLayout(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.constraintlayout = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.ivArrow = null;
    target.divider = null;

    // Detaching the listener here stops the row from holding the target after unbind.
    viewConstraintlayout.setOnClickListener(null);
    viewConstraintlayout = null;

    this.target = null;
  }
}

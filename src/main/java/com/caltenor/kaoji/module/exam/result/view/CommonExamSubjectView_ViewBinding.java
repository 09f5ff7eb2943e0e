/*
 * Binds the nine views of CommonExamSubjectView by id, checking types where the field is not a
 * plain View, and sets a debounced listener on the play area that calls clickPlay. unbind nulls
 * every field, removes that listener and may be called only once.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamSubjectView_ViewBinding<T extends CommonExamSubjectView> implements Unbinder {
  protected T target;

  private View clickView;

  public CommonExamSubjectView_ViewBinding(final T target, View source) {
    this.target = target;

    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    View view;
    // ll_play serves as both a field and the click source, so the lookup message names both, and a
    // missing view fails here.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'll_play' and method 'clickPlay'");
    target.ll_play = view;
    clickView = view;
    // The debouncing listener ignores taps that come too quickly after one another, so fast
    // repeated taps do not dispatch the action again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlay(p0);
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws before touching clickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.constraintlayout = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.iv_thumbnail = null;
    target.ll_play = null;
    target.iv_play = null;
    target.tv_play = null;
    target.container = null;
    target.divider = null;

    // The listener is removed from the saved view so the play area no longer holds a reference to
    // this binding.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}

/*
 * Fills the @BindDimen field px50 of a RecordMainProcesser from resources and lets that binding be
 * released once.
 */
package com.caltenor.kaoji.module.exam.sign.process.record;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.caltenor.kaoji.R;

public class RecordMainProcesser_ViewBinding<T extends RecordMainProcesser> implements Unbinder {
  protected T target;

  public RecordMainProcesser_ViewBinding(T target, Context context) {
    this.target = target;

    target.px50 = context.getResources().getDimensionPixelSize(R.dimen.px_50);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }

  @Deprecated
  public RecordMainProcesser_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }
}

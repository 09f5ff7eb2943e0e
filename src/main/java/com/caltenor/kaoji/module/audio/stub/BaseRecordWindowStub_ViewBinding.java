/*
 * Gives a BaseRecordWindowStub its px30 from the px_30 dimension. Subclass bindings call the
 * Context constructor first, then bind their own views.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.caltenor.kaoji.R;

public class BaseRecordWindowStub_ViewBinding<T extends BaseRecordWindowStub> implements Unbinder {
  protected T target;

  public BaseRecordWindowStub_ViewBinding(T target, Context context) {
    this.target = target;
    // getDimensionPixelSize rounds to whole pixels, and a nonzero size becomes at least 1 pixel.
    target.px30 = context.getResources().getDimensionPixelSize(R.dimen.px_30);
  }

  @Deprecated
  public BaseRecordWindowStub_ViewBinding(T target, View source) {
    // Kept for callers that pass a view. It only hands on the view's context.
    this(target, source.getContext());
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the target is cleared. px30 is an int and keeps its value.
    this.target = null;
  }
}

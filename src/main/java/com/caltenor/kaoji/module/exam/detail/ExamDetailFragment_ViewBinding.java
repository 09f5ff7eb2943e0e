/*
 * Binds ExamDetailFragment.container to the R.id.container view found in the given root, and
 * clears it again in unbind.
 */
package com.caltenor.kaoji.module.exam.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamDetailFragment_ViewBinding<T extends ExamDetailFragment> implements Unbinder {
  protected T target;

  public ExamDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

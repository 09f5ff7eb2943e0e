/*
 * Binds the fragment's mContainer field to the R.id.container LinearLayout of the inflated view
 * and clears it again on unbind. A second unbind throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.result;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamResultFragment_ViewBinding<T extends ExamResultFragment> implements Unbinder {
  protected T target;

  public ExamResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails if the layout has no R.id.container or it is not a LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}

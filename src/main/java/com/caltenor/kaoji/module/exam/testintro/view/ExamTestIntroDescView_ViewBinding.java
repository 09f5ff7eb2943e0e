/*
 * Looks up ExamTestIntroDescView's two text views by id under the given root view and assigns them
 * to its fields; unbind clears them again.
 */
package com.caltenor.kaoji.module.exam.testintro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ExamTestIntroDescView_ViewBinding<T extends ExamTestIntroDescView> implements Unbinder {
  protected T target;

  public ExamTestIntroDescView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;

    this.target = null;
  }
}

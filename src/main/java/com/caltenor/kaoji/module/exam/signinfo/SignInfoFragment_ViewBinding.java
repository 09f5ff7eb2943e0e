/*
 * Finds the view with id container in the source, which must be present, stores it in the
 * fragment's container field, and clears that field again on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignInfoFragment_ViewBinding<T extends SignInfoFragment> implements Unbinder {
  protected T target;

  public SignInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

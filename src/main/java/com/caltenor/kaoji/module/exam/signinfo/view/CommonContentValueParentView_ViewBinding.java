/*
 * Binds the container field of a CommonContentValueParentView to the view with id container in
 * source, and clears it on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonContentValueParentView_ViewBinding<T extends CommonContentValueParentView> implements Unbinder {
  protected T target;

  public CommonContentValueParentView_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

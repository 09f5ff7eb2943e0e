/*
 * Binds the container field of a CommonContentView to the view with id container in source, and
 * clears it on unbind.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonContentView_ViewBinding<T extends CommonContentView> implements Unbinder {
  protected T target;

  public CommonContentView_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

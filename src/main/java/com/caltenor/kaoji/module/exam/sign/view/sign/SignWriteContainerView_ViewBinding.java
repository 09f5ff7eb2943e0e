/*
 * Fills SignWriteContainerView.llContainer from the tree under source and nulls it on unbind. The
 * lookup is required, so a tree without the container id fails at construction, and unbinding
 * twice throws.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignWriteContainerView_ViewBinding<T extends SignWriteContainerView> implements Unbinder {
  protected T target;

  public SignWriteContainerView_ViewBinding(T target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llContainer = null;

    this.target = null;
  }
}

/*
 * Sets the container field of a ContainerView from a source layout and clears it in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ContainerView_ViewBinding<T extends ContainerView> implements Unbinder {
  protected T target;

  public ContainerView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if ll_container is missing or is not a LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}

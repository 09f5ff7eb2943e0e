/*
 * Assigns the package-private title and value TextViews of an AuthStatusContentItemView from a
 * source layout, and nulls them in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class AuthStatusContentItemView_ViewBinding<T extends AuthStatusContentItemView> implements Unbinder {
  protected T target;

  public AuthStatusContentItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lookups are required; either missing id or a non-TextView view throws here.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvValue = null;

    this.target = null;
  }
}

/*
 * Sets the root, title and EditText fields of a CommonInputView from a source layout, and clears
 * all three in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonInputView_ViewBinding<T extends CommonInputView> implements Unbinder {
  protected T target;

  public CommonInputView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists, because the field is a plain View; the
    // other two lookups also check the type.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent = null;
    target.tv_title = null;
    target.et_content = null;

    this.target = null;
  }
}

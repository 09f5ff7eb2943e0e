/*
 * Copies the root, title, content and arrow views of a CommonSelectorView out of a source layout,
 * and nulls them again in unbind.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonSelectorView_ViewBinding<T extends CommonSelectorView> implements Unbinder {
  protected T target;

  public CommonSelectorView_ViewBinding(T target, View source) {
    this.target = target;

    // The root is found without a type check and stored in ll_layout; the three other lookups also
    // require a TextView or ImageView.
    target.ll_layout = Utils.findRequiredView(source, R.id.parent, "field 'll_layout'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.tv_title = null;
    target.tv_content = null;
    target.ivArrow = null;

    this.target = null;
  }
}

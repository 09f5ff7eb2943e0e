/*
 * Binds the tv_title, tv_content and container fields of a CommonExamExaminerCommentView from its
 * layout, requiring each view to exist with the right type. unbind nulls them, and a second unbind
 * throws.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamExaminerCommentView_ViewBinding<T extends CommonExamExaminerCommentView> implements Unbinder {
  protected T target;

  public CommonExamExaminerCommentView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // bindComment adds its signature ImageViews to this container.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_content = null;
    target.container = null;

    this.target = null;
  }
}

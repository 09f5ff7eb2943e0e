/*
 * Assigns a CourseDetailHolder's ivImage from the item view's iv_image child and clears it on
 * unbind. ButterKnife's findRequiredViewAsType fails if that view is missing or is not an
 * ImageView.
 */
package com.caltenor.kaoji.module.course.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CourseDetailAdapter$CourseDetailHolder_ViewBinding<T extends CourseDetailAdapter.CourseDetailHolder> implements Unbinder {
  protected T target;

  public CourseDetailAdapter$CourseDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    this.target = null;
  }
}

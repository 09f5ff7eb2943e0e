/*
 * Connects PreAllAdapter's PreRecommendHolder to the course row's divider, image and text views by
 * id, and releases them on unbind. Creating the binding fills every field. unbind nulls them all
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PreAllAdapter$PreRecommendHolder_ViewBinding<T extends PreAllAdapter.PreRecommendHolder> implements Unbinder {
  protected T target;

  public PreAllAdapter$PreRecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The divider needs no cast, so it is found as a plain View. The other lookups also check the
    // view's type and fail with the quoted field name when an id is missing or the type differs.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvExamTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_examTypelabel, "field 'tvExamTypeLabel'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;
    target.ivImage = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvExamTypeLabel = null;
    target.tvDesc = null;
    target.tvPrice = null;

    this.target = null;
  }
}

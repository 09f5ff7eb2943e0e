/*
 * Connects PreRecommendAdapter's holder to its leading spacer, image, label and title views, and
 * nulls them all on unbind. unbind can be called once; a second call throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PreRecommendAdapter$PreRecommendHolder_ViewBinding<T extends PreRecommendAdapter.PreRecommendHolder> implements Unbinder {
  protected T target;

  public PreRecommendAdapter$PreRecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The spacer is fetched as a plain View. The typed lookups below fail with the quoted field
    // name if an id is missing or the view is of another type.
    target.startPadding = Utils.findRequiredView(source, R.id.start_padding, "field 'startPadding'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startPadding = null;
    target.ivImage = null;
    target.tvLabel = null;
    target.tvTitle = null;

    this.target = null;
  }
}

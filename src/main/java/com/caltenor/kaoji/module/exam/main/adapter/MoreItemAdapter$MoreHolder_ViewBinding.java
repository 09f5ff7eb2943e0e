/*
 * Connects a MoreHolder's icon, title and description fields to their views by id and clears them
 * again on unbind. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MoreItemAdapter$MoreHolder_ViewBinding<T extends MoreItemAdapter.MoreHolder> implements Unbinder {
  protected T target;

  public MoreItemAdapter$MoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here, naming the field in the error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;

    this.target = null;
  }
}

/*
 * ButterKnife binding class for YueGanLoading's ViewHolder, filling its progress ball, progress
 * text and layout fields from a source view and nulling them on unbind.
 */
package com.caltenor.kaoji.ui.views.loading;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class YueGanLoading$ViewHolder_ViewBinding<T extends YueGanLoading.ViewHolder> implements Unbinder {
  protected T target;

  public YueGanLoading$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The progress_img view must be a LoadingBallView, as the type check here requires.
    target.mProgressImg = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'mProgressImg'", LoadingBallView.class);
    target.mProgressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'mProgressTxt'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressImg = null;
    target.mProgressTxt = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}

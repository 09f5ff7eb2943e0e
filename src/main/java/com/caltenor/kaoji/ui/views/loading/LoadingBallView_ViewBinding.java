/*
 * ButterKnife binding class for LoadingBallView: the constructor looks up both ball ImageViews by
 * id under source and stores them in the target, and unbind clears them.
 */
package com.caltenor.kaoji.ui.views.loading;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class LoadingBallView_ViewBinding<T extends LoadingBallView> implements Unbinder {
  protected T target;

  public LoadingBallView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadingBallBlue = Utils.findRequiredViewAsType(source, R.id.loadingBallBlue, "field 'mLoadingBallBlue'", ImageView.class);
    target.mLoadingBallYellow = Utils.findRequiredViewAsType(source, R.id.loadingBallYellow, "field 'mLoadingBallYellow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingBallBlue = null;
    target.mLoadingBallYellow = null;

    this.target = null;
  }
}

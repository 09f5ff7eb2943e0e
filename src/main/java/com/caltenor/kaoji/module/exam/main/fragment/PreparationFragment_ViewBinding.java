/*
 * Connects PreparationFragment's banner field to the bannerView view, throwing if it is missing or
 * of another type, and nulls the field on unbind.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.main.widget.PreparationBannerView;

public class PreparationFragment_ViewBinding <T extends PreparationFragment> implements Unbinder {
  protected T target;

  public PreparationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", PreparationBannerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerView = null;

    this.target = null;
  }
}

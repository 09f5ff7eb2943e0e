/*
 * ButterKnife binding for RewardView. The constructor finds each annotated view in source and
 * fails if a required id is missing or has the wrong type. It routes dismiss-button clicks through
 * a debouncing listener to onClick and reads three dimensions as pixel sizes. unbind clears the
 * view fields and the click listener, and it can run only once.
 */
package com.caltenor.kaoji.ui.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class RewardView_ViewBinding<T extends RewardView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View dismissView;

  public RewardView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
    target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
    target.mRewardEngergy = Utils.findRequiredViewAsType(source, R.id.rewardEngergy, "field 'mRewardEngergy'", TextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
    target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
    // Found and cast in separate steps, because the same view also gets the click listener below.
    View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
    target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
    dismissView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
    target.mRewardStar = Utils.findRequiredViewAsType(source, R.id.rewardStar, "field 'mRewardStar'", ImageView.class);
    target.mOtherContainer = Utils.findRequiredViewAsType(source, R.id.otherContainer, "field 'mOtherContainer'", LinearLayout.class);

    Resources res = source.getResources();
    // getDimensionPixelSize rounds to whole pixels, and any non-zero size gives at least 1.
    target.px20 = res.getDimensionPixelSize(R.dimen.px_20);
    target.px40 = res.getDimensionPixelSize(R.dimen.px_40);
    target.px60 = res.getDimensionPixelSize(R.dimen.px_60);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The three dimension ints are left as they are; only view references are cleared.
    target.mWheel = null;
    target.mSucker = null;
    target.mRewardEngergy = null;
    target.mRewardCoin = null;
    target.mRewardType = null;
    target.mDismissBtn = null;
    target.mRainLayout = null;
    target.mRewardStar = null;
    target.mOtherContainer = null;

    dismissView.setOnClickListener(null);
    dismissView = null;

    this.target = null;
  }
}

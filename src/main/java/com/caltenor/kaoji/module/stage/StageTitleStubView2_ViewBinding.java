/*
 * Binds every StageTitleStubView2 field to its view under the given root and wires the back button
 * to the target's onClick through ButterKnife's debouncing click listener. unbind nulls each
 * field, detaches the click listener and clears the target; calling it a second time throws
 * IllegalStateException. Each required lookup fails with its field description when the id is
 * missing or the view has another type.
 */
package com.caltenor.kaoji.module.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.kaoji.R;

public class StageTitleStubView2_ViewBinding<T extends StageTitleStubView2> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public StageTitleStubView2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is found once and used for both the field and the listener, and it is kept
    // in backBtnView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", AutoBgImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mStageTitle = Utils.findRequiredViewAsType(source, R.id.stageTitle, "field 'mStageTitle'", TextView.class);
    target.mEarnedImg = Utils.findRequiredViewAsType(source, R.id.earnedImg, "field 'mEarnedImg'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundCornerProgressBar.class);
    target.mEarnedValue = Utils.findRequiredViewAsType(source, R.id.earnedValue, "field 'mEarnedValue'", TextView.class);
    target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
    target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
    target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.totalValue, "field 'mTotalValue'", TextView.class);
    // Bound as a plain View, so no type is checked for this field.
    target.mTargetLayout = Utils.findRequiredView(source, R.id.targetLayout, "field 'mTargetLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mStageTitle = null;
    target.mEarnedImg = null;
    target.mProgressBar = null;
    target.mEarnedValue = null;
    target.mEarnedEnerge = null;
    target.mEarnedCoins = null;
    target.mTotalValue = null;
    target.mTargetLayout = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}

/*
 * Binds the fields of LotteryFragment to views found by id in the given root and reads the px_50
 * dimension, stopping with an error naming the field if a required view is missing. The back
 * button is wired to the fragment's onClick through a debouncing listener. Calling unbind nulls
 * every view field and detaches that listener, and a second call throws.
 */
package com.caltenor.kaoji.module.game.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class LotteryFragment_ViewBinding<T extends LotteryFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View backBtnView;

  @UiThread
  public LotteryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", ImageView.class);
    // The back button view is kept separately so unbind can remove its click listener after the
    // target's field has been cleared.
    backBtnView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
    target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
    target.mLotteryTitle = Utils.findRequiredViewAsType(source, R.id.lotteryTitle, "field 'mLotteryTitle'", ImageView.class);
    target.mLotteryBtn = Utils.findRequiredViewAsType(source, R.id.lotteryBtn, "field 'mLotteryBtn'", TextView.class);
    target.mLotteryImg = Utils.findRequiredViewAsType(source, R.id.lotteryImg, "field 'mLotteryImg'", ImageView.class);
    target.mSelf = Utils.findRequiredViewAsType(source, R.id.self, "field 'mSelf'", ImageView.class);
    target.mLotterAnnounce = Utils.findRequiredViewAsType(source, R.id.lotterAnnounce, "field 'mLotterAnnounce'", TextView.class);
    target.mLotteryBtnLayout = Utils.findRequiredViewAsType(source, R.id.lotteryBtnLayout, "field 'mLotteryBtnLayout'", FrameLayout.class);
    target.mNoMoneyHint = Utils.findRequiredViewAsType(source, R.id.noMoneyHint, "field 'mNoMoneyHint'", TextView.class);
    target.mStartGuideHolo = Utils.findRequiredViewAsType(source, R.id.startGuideHolo, "field 'mStartGuideHolo'", ImageView.class);
    target.mStartGuideHint = Utils.findRequiredViewAsType(source, R.id.startGuideHint, "field 'mStartGuideHint'", ImageView.class);
    target.mBlackBg = Utils.findRequiredViewAsType(source, R.id.blackBg, "field 'mBlackBg'", ImageView.class);
    target.mLotteryMainBtnLayout = Utils.findRequiredViewAsType(source, R.id.lotteryMainBtnLayout, "field 'mLotteryMainBtnLayout'", FrameLayout.class);
    // Kept as a plain View, so no cast is applied to this view.
    target.mAnnounceBlackBg = Utils.findRequiredView(source, R.id.announceBlackBg, "field 'mAnnounceBlackBg'");
    // Reads px_50 as whole pixels into px50.
    target.px50 = source.getResources().getDimensionPixelSize(R.dimen.px_50);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws instead of failing silently when bindings are cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mEarnedEnerge = null;
    target.mEarnedCoins = null;
    target.mLotteryTitle = null;
    target.mLotteryBtn = null;
    target.mLotteryImg = null;
    target.mSelf = null;
    target.mLotterAnnounce = null;
    target.mLotteryBtnLayout = null;
    target.mNoMoneyHint = null;
    target.mStartGuideHolo = null;
    target.mStartGuideHint = null;
    target.mBlackBg = null;
    target.mLotteryMainBtnLayout = null;
    // px50 is a primitive and keeps its value, since only view references are released.
    target.mAnnounceBlackBg = null;

    // Removing the listener breaks the link from the view back to the fragment that the click
    // callback holds.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}

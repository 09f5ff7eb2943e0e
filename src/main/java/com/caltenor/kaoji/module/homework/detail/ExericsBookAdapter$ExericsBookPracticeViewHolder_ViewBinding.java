/*
 * Connects the free-practice row holder to its layout. When the holder calls ButterKnife.bind, the
 * constructor finds each required view in the source view, casts it where a type is given, and
 * stores it in the matching holder field. The holder's show method reads these fields, so binding
 * must come first, and unbind may run only once.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExericsBookAdapter$ExericsBookPracticeViewHolder_ViewBinding<T extends ExericsBookAdapter.ExericsBookPracticeViewHolder> implements Unbinder {
  protected T target;

  /**
   * The quoted field text is used only in the error raised when a view is missing or has the wrong
   * type.
   */
  @UiThread
  public ExericsBookAdapter$ExericsBookPracticeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopTimeLine = Utils.findRequiredViewAsType(source, R.id.topTimeLine, "field 'mTopTimeLine'", ImageView.class);
    target.mBottomTimeLine = Utils.findRequiredViewAsType(source, R.id.bottomTimeLine, "field 'mBottomTimeLine'", ImageView.class);
    target.mEbookTime = Utils.findRequiredViewAsType(source, R.id.ebookTime, "field 'mEbookTime'", TextView.class);
    target.mExericsImg = Utils.findRequiredViewAsType(source, R.id.exericsImg, "field 'mExericsImg'", CircleImageView.class);
    target.mEFreePracticeTitle = Utils.findRequiredViewAsType(source, R.id.eFreePracticeTitle, "field 'mEFreePracticeTitle'", TextView.class);
    target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
    target.mContentDivider = Utils.findRequiredView(source, R.id.contentDivider, "field 'mContentDivider'");
    target.mEbookTimeBottom = Utils.findRequiredViewAsType(source, R.id.ebookTimeBottom, "field 'mEbookTimeBottom'", TextView.class);
    target.mBottomDateLayout = Utils.findRequiredViewAsType(source, R.id.bottomDateLayout, "field 'mBottomDateLayout'", FrameLayout.class);
  }

  /**
   * Clears the holder's view references so the row's views can be released; a subclass that
   * overrides this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTimeLine = null;
    target.mBottomTimeLine = null;
    target.mEbookTime = null;
    target.mExericsImg = null;
    target.mEFreePracticeTitle = null;
    target.mRewardEnerge = null;
    target.mRewardCoin = null;
    target.mContentDivider = null;
    target.mEbookTimeBottom = null;
    target.mBottomDateLayout = null;

    // Dropping target last is what arms the guard above for any later call.
    this.target = null;
  }
}

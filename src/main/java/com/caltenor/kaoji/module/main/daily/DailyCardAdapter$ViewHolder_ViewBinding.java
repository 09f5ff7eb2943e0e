/*
 * Wires each field of a DailyCardAdapter.ViewHolder to its view in the inflated card layout, and
 * clears those fields again on unbind. The constructor runs when ButterKnife.bind is called in the
 * holder's constructor. Each view is required, so a missing id or a view of the wrong class makes
 * the lookup throw, and the string argument names the field in that error. unbind works only once.
 */
package com.caltenor.kaoji.module.main.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyCardAdapter$ViewHolder_ViewBinding<T extends DailyCardAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, and used there to tell whether the bindings have
   * already been cleared.
   */
  protected T target;

  @UiThread
  public DailyCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCardTaskTitle = Utils.findRequiredViewAsType(source, R.id.cardTaskTitle, "field 'mCardTaskTitle'", TextView.class);
    target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
    target.mTimeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'mTimeDesc'", TextView.class);
    target.mEnergeDesc = Utils.findRequiredViewAsType(source, R.id.energeDesc, "field 'mEnergeDesc'", TextView.class);
    target.mCoinDesc = Utils.findRequiredViewAsType(source, R.id.coinDesc, "field 'mCoinDesc'", TextView.class);
    target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
    target.mCardAvatar = Utils.findRequiredViewAsType(source, R.id.cardAvatar, "field 'mCardAvatar'", CircleImageView.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mCommentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'mCommentTxt'", TextView.class);
    target.mTaskStateIndicator = Utils.findRequiredViewAsType(source, R.id.taskStateIndicator, "field 'mTaskStateIndicator'", ImageView.class);
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    // Looked up as a plain View with no type check, since the holder only changes its visibility.
    target.mVideoIndicator = Utils.findRequiredView(source, R.id.videoIndicator, "field 'mVideoIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardTaskTitle = null;
    target.mTaskFinishProgress = null;
    target.mTimeDesc = null;
    target.mEnergeDesc = null;
    target.mCoinDesc = null;
    target.mRewardImg = null;
    target.mCardAvatar = null;
    target.mActionBtn = null;
    target.mCommentTxt = null;
    target.mTaskStateIndicator = null;
    target.mCardMainView = null;
    target.mCardView = null;
    target.mVideoIndicator = null;

    // Dropping the target marks these bindings as cleared, so the check above catches any later
    // call.
    this.target = null;
  }
}

/*
 * Connects a DailyTaskAdapter.ViewHolder to the views of its item layout. The constructor looks up
 * each view by id in the source view and stores it in the holder's matching field. unbind sets
 * those fields back to null and drops the holder. The constructor must run before the holder reads
 * its fields, and unbind can run only once per binding.
 */
package com.caltenor.kaoji.module.main.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyTaskAdapter$ViewHolder_ViewBinding<T extends DailyTaskAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public DailyTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, or the view is not of the given class,
    // Utils reports an error naming the quoted field instead of leaving the field null.
    target.mVideoIndicator = Utils.findRequiredViewAsType(source, R.id.videoIndicator, "field 'mVideoIndicator'", ImageView.class);
    target.mCardTaskTitle = Utils.findRequiredViewAsType(source, R.id.cardTaskTitle, "field 'mCardTaskTitle'", TextView.class);
    target.mTimeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'mTimeDesc'", TextView.class);
    target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
    target.mEnergeDesc = Utils.findRequiredViewAsType(source, R.id.energeDesc, "field 'mEnergeDesc'", TextView.class);
    target.mCoinDesc = Utils.findRequiredViewAsType(source, R.id.coinDesc, "field 'mCoinDesc'", TextView.class);
    target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
    target.mCardAvatar = Utils.findRequiredViewAsType(source, R.id.cardAvatar, "field 'mCardAvatar'", CircleImageView.class);
    target.mCommentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'mCommentTxt'", TextView.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mTaskStateIndicator = Utils.findRequiredViewAsType(source, R.id.taskStateIndicator, "field 'mTaskStateIndicator'", ImageView.class);
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
    // mActionBtnBg is a plain View, so only its presence is checked, not its class.
    target.mActionBtnBg = Utils.findRequiredView(source, R.id.actionBtnBg, "field 'mActionBtnBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoIndicator = null;
    target.mCardTaskTitle = null;
    target.mTimeDesc = null;
    target.mTaskFinishProgress = null;
    target.mEnergeDesc = null;
    target.mCoinDesc = null;
    target.mRewardImg = null;
    target.mCardAvatar = null;
    target.mCommentTxt = null;
    target.mActionBtn = null;
    target.mTaskStateIndicator = null;
    target.mCardMainView = null;
    target.mActionBtnBg = null;

    // Clearing the reference marks this binding as done and lets go of the holder.
    this.target = null;
  }
}

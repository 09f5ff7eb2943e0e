/*
 * Binds each view in a commented-homework row to its field on the row holder, and clears those
 * fields again. The constructor looks up every id inside the inflated row and stores the result on
 * the target. unbind nulls the same fields and then drops the target reference, so each binding
 * can be cleared only once.
 */
package com.caltenor.kaoji.module.homework.commented;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommentedHomeWorkAdapter$AllHomeWorkViewHolder_ViewBinding<T extends CommentedHomeWorkAdapter.AllHomeWorkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentedHomeWorkAdapter$AllHomeWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's lookup throws, naming the field, when the id is missing from the row or the
    // view is not the requested type, so a layout without one of these ids fails as the holder is
    // built.
    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcon, "field 'mTaskIcon'", ImageView.class);
    target.mArrowRight = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'mArrowRight'", ImageView.class);
    target.mTaskCommentTimeStamp = Utils.findRequiredViewAsType(source, R.id.taskCommentTimeStamp, "field 'mTaskCommentTimeStamp'", TextView.class);
    target.mTaskStars = Utils.findRequiredViewAsType(source, R.id.taskStars, "field 'mTaskStars'", ImageView.class);
    target.mTaskRewardEnergy = Utils.findRequiredViewAsType(source, R.id.taskRewardEnergy, "field 'mTaskRewardEnergy'", TextView.class);
    target.mTaskRewardGold = Utils.findRequiredViewAsType(source, R.id.taskRewardGold, "field 'mTaskRewardGold'", TextView.class);
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
    // The panel is fetched as a plain View, so any widget type may carry this id.
    target.mParentPanel = Utils.findRequiredView(source, R.id.parentPanel, "field 'mParentPanel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the end of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskIcon = null;
    target.mArrowRight = null;
    target.mTaskCommentTimeStamp = null;
    target.mTaskStars = null;
    target.mTaskRewardEnergy = null;
    target.mTaskRewardGold = null;
    target.mTaskName = null;
    target.mParentPanel = null;

    // Clearing the reference releases the holder and also marks the binding as cleared for the
    // check above.
    this.target = null;
  }
}

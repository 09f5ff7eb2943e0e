/*
 * Wires the seven view fields of an AdvanceTaskViewHolder to views found by id under the row's
 * root view, and clears them again on unbind. The constructor does every lookup at once, and
 * unbind can succeed only once per binding.
 */
package com.caltenor.kaoji.module.main.advance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;

public class AdvanceTaskAdapter$AdvanceTaskViewHolder_ViewBinding<T extends AdvanceTaskAdapter.AdvanceTaskViewHolder>
        implements Unbinder {
  protected T target;

  public AdvanceTaskAdapter$AdvanceTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", TextView.class);
    target.mTaskState = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'mTaskState'", TextView.class);
    target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.taskProgressBar, "field 'mTaskProgressBar'", RoundCornerProgressBar.class);
    target.mTargetDesc = Utils.findRequiredViewAsType(source, R.id.targetDesc, "field 'mTargetDesc'", TextView.class);
    target.mTargetEnergyDesc = Utils.findRequiredViewAsType(source, R.id.targetEnergyDesc, "field 'mTargetEnergyDesc'", TextView.class);
    target.mTargetProgress = Utils.findRequiredViewAsType(source, R.id.targetProgress, "field 'mTargetProgress'", TextView.class);
    target.mTaskFinishIndicator = Utils.findRequiredViewAsType(source, R.id.taskFinishIndicator, "field 'mTaskFinishIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskTitle = null;
    target.mTaskState = null;
    target.mTaskProgressBar = null;
    target.mTargetDesc = null;
    target.mTargetEnergyDesc = null;
    target.mTargetProgress = null;
    target.mTaskFinishIndicator = null;

    // Dropping the holder reference stops this binding from keeping it alive and marks the binding
    // as cleared.
    this.target = null;
  }
}

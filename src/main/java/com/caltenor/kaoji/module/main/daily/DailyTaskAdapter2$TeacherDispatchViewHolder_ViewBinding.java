/*
 * Binds the teacher task card holder's ten view fields to views in its inflated layout and clears
 * them on unbind. As in the free practice binding, the holder and the layout's context go to the
 * shared daily-task binding before the lookups, and unbind runs the shared cleanup before nulling
 * the fields.
 */
package com.caltenor.kaoji.module.main.daily;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.DailyTaskViewHolder_ViewBinding;
import com.caltenor.kaoji.ui.views.section.JobPracticeSectionProgressView;

public class DailyTaskAdapter2$TeacherDispatchViewHolder_ViewBinding<T extends DailyTaskAdapter2.TeacherDispatchViewHolder> extends DailyTaskViewHolder_ViewBinding<T> {
  @UiThread
  public DailyTaskAdapter2$TeacherDispatchViewHolder_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // Every id must be in the layout, because a missing one makes the lookup throw with the quoted
    // field name in its message.
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", TextView.class);
    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcon, "field 'mTaskIcon'", ImageView.class);
    target.mTaskPracticeTitle = Utils.findRequiredViewAsType(source, R.id.taskPracticeTitle, "field 'mTaskPracticeTitle'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLayout'", LinearLayout.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mExpiredTime = Utils.findRequiredViewAsType(source, R.id.expiredTime, "field 'mExpiredTime'", TextView.class);
    target.mActionBtnBg = Utils.findRequiredViewAsType(source, R.id.actionBtnBg, "field 'mActionBtnBg'", LinearLayout.class);
    // Unlike the free practice card, cardMainView here must be a RelativeLayout, or the typed
    // lookup fails.
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", RelativeLayout.class);
    // Custom progress view that show() feeds with the practice's exerciseTime.
    target.mJobProgressBar = Utils.findRequiredViewAsType(source, R.id.jobProgressBar, "field 'mJobProgressBar'", JobPracticeSectionProgressView.class);
    target.mSomeBullshit = Utils.findRequiredViewAsType(source, R.id.someBullshit, "field 'mSomeBullshit'", TextView.class);
  }

  public void unbind() {
    // Held in a local before super.unbind() so every field below is cleared on the same holder.
    T target = this.target;

    super.unbind();

    target.mTaskTitle = null;
    target.mTaskIcon = null;
    target.mTaskPracticeTitle = null;
    target.mBottomLayout = null;
    target.mActionBtn = null;
    target.mExpiredTime = null;
    target.mActionBtnBg = null;
    target.mCardMainView = null;
    target.mJobProgressBar = null;
    target.mSomeBullshit = null;
  }
}

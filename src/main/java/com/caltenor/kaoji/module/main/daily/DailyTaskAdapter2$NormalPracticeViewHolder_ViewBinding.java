/*
 * Binds the free practice card holder's eight view fields to views in its inflated card layout and
 * clears them again. The constructor passes the holder and the layout's context to the shared
 * daily-task binding, then looks up each view by id. unbind runs the shared cleanup first and then
 * nulls the same fields.
 */
package com.caltenor.kaoji.module.main.daily;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.DailyTaskViewHolder_ViewBinding;

public class DailyTaskAdapter2$NormalPracticeViewHolder_ViewBinding<T extends DailyTaskAdapter2.NormalPracticeViewHolder> extends DailyTaskViewHolder_ViewBinding<T> {
  @UiThread
  public DailyTaskAdapter2$NormalPracticeViewHolder_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type, so the layout must hold every id used here.
    target.mMusicianImg = Utils.findRequiredViewAsType(source, R.id.musicianImg, "field 'mMusicianImg'", ImageView.class);
    target.mTaskFinishProgress = Utils.findRequiredViewAsType(source, R.id.taskFinishProgress, "field 'mTaskFinishProgress'", ImageView.class);
    target.mAnimetImg = Utils.findRequiredViewAsType(source, R.id.animetImg, "field 'mAnimetImg'", ImageView.class);
    target.mRewardDesc = Utils.findRequiredViewAsType(source, R.id.rewardDesc, "field 'mRewardDesc'", TextView.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mCardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'mCardMainView'", LinearLayout.class);
    target.mVistor = Utils.findRequiredViewAsType(source, R.id.vistor, "field 'mVistor'", TextView.class);
    // mVistorPop is a plain View, so no type is checked.
    target.mVistorPop = Utils.findRequiredView(source, R.id.vistorPop, "field 'mVistorPop'");
  }

  public void unbind() {
    // Kept in a local before super.unbind() so the nulling below reaches this holder whatever the
    // base does to this.target.
    T target = this.target;

    super.unbind();

    target.mMusicianImg = null;
    target.mTaskFinishProgress = null;
    target.mAnimetImg = null;
    target.mRewardDesc = null;
    target.mActionBtn = null;
    target.mCardMainView = null;
    target.mVistor = null;
    target.mVistorPop = null;
  }
}

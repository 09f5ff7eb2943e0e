/*
 * Binds a FreePracticeWindowStub. The base constructor sets px30 from the source's context, then
 * the ten view fields are filled. Each lookup throws IllegalStateException when its id is missing
 * or of the wrong type. unbind nulls those fields and then hands over to the base, which rechecks
 * and clears the stored target. After unbind, show or a tap on the action button would hit null
 * fields, and a second unbind throws at the guard.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class FreePracticeWindowStub_ViewBinding<T extends FreePracticeWindowStub> extends BaseRecordWindowStub_ViewBinding<T> {
  public FreePracticeWindowStub_ViewBinding(T target, View source) {
    super(target, source.getContext());
    target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
    target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
    // practiceStars must be an ImageView, because show sets its image level.
    target.mPracticeStars = Utils.findRequiredViewAsType(source, R.id.practiceStars, "field 'mPracticeStars'", ImageView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    // Bound as a TextView, which the stub only shows or hides.
    target.mRewardFinishedIndicator = Utils.findRequiredViewAsType(source, R.id.rewardFinishedIndicator, "field 'mRewardFinishedIndicator'", TextView.class);
    target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base has already nulled this.target after one unbind, so a repeat is caught here before
    // any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBehindRipper = null;
    target.mPracticeDuration = null;
    target.mPracticeStars = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mRewardFinishedIndicator = null;
    target.mActionBtn = null;
    target.mMainLayout = null;
    target.mFrontRipe = null;
    // Runs last so the base can do the final target check and reset.
    super.unbind();
  }
}

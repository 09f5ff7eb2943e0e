/*
 * Binds a FreePracticePauseStub. The base constructor sets px30 from the source's context, then
 * the nine view fields are looked up. Each lookup throws if the id is missing or has the wrong
 * view type. unbind nulls these fields and then lets the base clear the stored target. A second
 * unbind therefore finds the target already null and throws at this class's own guard.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class FreePracticePauseStub_ViewBinding<T extends FreePracticePauseStub> extends BaseRecordWindowStub_ViewBinding<T> {
  public FreePracticePauseStub_ViewBinding(T target, View source) {
    // Calls the Context form of the base constructor, not the deprecated View form, then binds the
    // views of this window.
    super(target, source.getContext());
    target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
    target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextView.class);
    target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'", TextView.class);
    // The same id, mainLayout, is a plain View on the recording screen. Here it must be a
    // LinearLayout, or the lookup throws.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
  
    target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base unbind nulls this.target, so this check catches a repeated unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBehindRipper = null;
    target.mPracticeDuration = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mFinishBtn = null;
    target.mGoonBtn = null;
    target.mMainLayout = null;
  
    target.mFrontRipe = null;
    // The base runs last. It rechecks the target and sets it to null, which this method leaves to
    // it.
    super.unbind();
  }
}

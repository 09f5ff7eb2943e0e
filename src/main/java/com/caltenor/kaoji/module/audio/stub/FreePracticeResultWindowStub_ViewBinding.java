/*
 * Binds a FreePracticeResultWindowStub's nine view fields and wires the dismiss button to the
 * stub's onClick. The button's view is kept, so unbind can detach the click listener along with
 * clearing the fields. Any missing id or wrong view type throws IllegalStateException naming the
 * field. A repeated unbind throws at the guard.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.RedPacketsLayout;

public class FreePracticeResultWindowStub_ViewBinding<T extends FreePracticeResultWindowStub> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View dismissView;

  public FreePracticeResultWindowStub_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
    target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
    target.mRewardStar = Utils.findRequiredViewAsType(source, R.id.rewardStar, "field 'mRewardStar'", ImageView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
  
    // Looked up once as a plain view, then cast for the field. The description names both the
    // field and the method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
    target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
    dismissView = view;
    // DebouncingOnClickListener drops clicks until the main thread re-enables it, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the listener can call it. Unbinding removes this listener, so it
        // can't run against a cleared target.
        target.onClick();
      }
    });
    target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails at the guard above.
    this.target = null;

    target.mWheel = null;
    target.mSucker = null;
    target.mRewardStar = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mRewardType = null;
  
    target.mDismissBtn = null;
    target.mRainLayout = null;

    // Detaches the click listener so the button no longer holds a listener that refers to the
    // target.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}

/*
 * Binds ExericsBookDetailHeader's view fields to the children of a source view by id, and clears
 * them again. The constructor looks up each id and writes the result into the target's field.
 * unbind nulls the same fields and drops the target reference, so it can succeed only once.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;

public class ExericsBookDetailHeader_ViewBinding<T extends ExericsBookDetailHeader> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  @UiThread
  public ExericsBookDetailHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and its message names the
    // field. The continue button is taken as a plain View; the other fields are checked against
    // their declared types.
    target.mGoonPracticeBtn = Utils.findRequiredView(source, R.id.goonPracticeBtn, "field 'mGoonPracticeBtn'");
    target.mTotalPracticePb = Utils.findRequiredViewAsType(source, R.id.totalPracticePb, "field 'mTotalPracticePb'", RoundCornerProgressBar.class);
    target.mTotalPracticeNumber = Utils.findRequiredViewAsType(source, R.id.totalPracticeNumber, "field 'mTotalPracticeNumber'", TextView.class);
    target.mTotalStarsPb = Utils.findRequiredViewAsType(source, R.id.totalStarsPb, "field 'mTotalStarsPb'", RoundCornerProgressBar.class);
    target.mTotalStarsNumber = Utils.findRequiredViewAsType(source, R.id.totalStarsNumber, "field 'mTotalStarsNumber'", TextView.class);
    target.mTotalCoinsePb = Utils.findRequiredViewAsType(source, R.id.totalCoinsePb, "field 'mTotalCoinsePb'", RoundCornerProgressBar.class);
    target.mTotalCoinsNumber = Utils.findRequiredViewAsType(source, R.id.totalCoinsNumber, "field 'mTotalCoinsNumber'", TextView.class);
    target.mTotalEnegePb = Utils.findRequiredViewAsType(source, R.id.totalEnegePb, "field 'mTotalEnegePb'", RoundCornerProgressBar.class);
    target.mTotalPEnergyNumber = Utils.findRequiredViewAsType(source, R.id.totalPEnergyNumber, "field 'mTotalPEnergyNumber'", TextView.class);
    target.mFinishTxt = Utils.findRequiredViewAsType(source, R.id.finishTxt, "field 'mFinishTxt'", TextView.class);
    target.mFinishIndicator = Utils.findRequiredViewAsType(source, R.id.finishIndicator, "field 'mFinishIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoonPracticeBtn = null;
    target.mTotalPracticePb = null;
    target.mTotalPracticeNumber = null;
    target.mTotalStarsPb = null;
    target.mTotalStarsNumber = null;
    target.mTotalCoinsePb = null;
    target.mTotalCoinsNumber = null;
    target.mTotalEnegePb = null;
    target.mTotalPEnergyNumber = null;
    target.mFinishTxt = null;
    target.mFinishIndicator = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}

/*
 * Connects SignUpForExamTitleView's seven view fields to the views under source and clears them
 * again. The constructor does the lookups, and unbind nulls the fields and drops the target.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignUpForExamTitleView_ViewBinding<T extends SignUpForExamTitleView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A layout missing any one of these ids fails here, naming the quoted
   * field, rather than later inside setStep.
   */
  public SignUpForExamTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.mStep1Layout = Utils.findRequiredViewAsType(source, R.id.step1_layout, "field 'mStep1Layout'", RelativeLayout.class);
    target.mStep2Layout = Utils.findRequiredViewAsType(source, R.id.step2_layout, "field 'mStep2Layout'", RelativeLayout.class);
    target.mStep3Layout = Utils.findRequiredViewAsType(source, R.id.step3_layout, "field 'mStep3Layout'", RelativeLayout.class);
    target.mStep4Layout = Utils.findRequiredViewAsType(source, R.id.step4_layout, "field 'mStep4Layout'", RelativeLayout.class);
    target.mDivide4 = Utils.findRequiredView(source, R.id.divide4, "field 'mDivide4'");
    target.mDivide3 = Utils.findRequiredView(source, R.id.divide3, "field 'mDivide3'");
    target.mDivide2 = Utils.findRequiredView(source, R.id.divide2, "field 'mDivide2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mStep1Layout = null;
    target.mStep2Layout = null;
    target.mStep3Layout = null;
    target.mStep4Layout = null;
    target.mDivide4 = null;
    target.mDivide3 = null;
    target.mDivide2 = null;

    // Dropping the target is what makes the check above fire on a repeated call.
    this.target = null;
  }
}

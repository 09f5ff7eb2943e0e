/*
 * Fills the six institution, grade and class fields of SignForExamInstitutionView from the source
 * view and clears them on unbind. The label ids bind as TextView and the container ids as
 * RelativeLayout.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignForExamInstitutionView_ViewBinding<T extends SignForExamInstitutionView> implements Unbinder {
  protected T target;

  public SignForExamInstitutionView_ViewBinding(T target, View source) {
    this.target = target;

    target.mInstitutionTxt = Utils.findRequiredViewAsType(source, R.id.institutionTxt, "field 'mInstitutionTxt'", TextView.class);
    // The containers must be RelativeLayout in the layout, because the view class resizes them
    // through these fields and any other class makes this lookup throw.
    target.mInstitutionPLayout = Utils.findRequiredViewAsType(source, R.id.institutionPLayout, "field 'mInstitutionPLayout'", RelativeLayout.class);
    target.mGradeTxt = Utils.findRequiredViewAsType(source, R.id.gradeTxt, "field 'mGradeTxt'", TextView.class);
    target.mGradeLayout = Utils.findRequiredViewAsType(source, R.id.gradeLayout, "field 'mGradeLayout'", RelativeLayout.class);
    target.mClassTxt = Utils.findRequiredViewAsType(source, R.id.classTxt, "field 'mClassTxt'", TextView.class);
    target.mClassLayout = Utils.findRequiredViewAsType(source, R.id.classLayout, "field 'mClassLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInstitutionTxt = null;
    target.mInstitutionPLayout = null;
    target.mGradeTxt = null;
    target.mGradeLayout = null;
    target.mClassTxt = null;
    target.mClassLayout = null;

    this.target = null;
  }
}

/*
 * Sign-up view for the institution, grade and class choices. Besides binding their labels and
 * containers, it sets each of the three containers to half the screen height when it is built.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SignForExamInstitutionView extends BaseSignView {

  @BindView(R.id.institutionTxt)
  public TextView mInstitutionTxt;
  @BindView(R.id.institutionPLayout)
  public RelativeLayout mInstitutionPLayout;
  @BindView(R.id.gradeTxt)
  public TextView mGradeTxt;
  @BindView(R.id.gradeLayout)
  public RelativeLayout mGradeLayout;
  @BindView(R.id.classTxt)
  public TextView mClassTxt;
  @BindView(R.id.classLayout)
  public RelativeLayout mClassLayout;

  public SignForExamInstitutionView(View view) {
    super(view);
    // The bound layouts are used right after super(view), so the fields must already be bound by
    // then or this throws NullPointerException. For example, a screen height of 1921 gives 960.5,
    // which the int cast truncates to 960.
    mInstitutionPLayout.getLayoutParams().height = (int) (AppStatusUtils.getScreenHeight(view.getContext()) / 2.0f);
    mGradeLayout.getLayoutParams().height = (int) (AppStatusUtils.getScreenHeight(view.getContext()) / 2.0f);
    mClassLayout.getLayoutParams().height = (int) (AppStatusUtils.getScreenHeight(view.getContext()) / 2.0f);
  }
}

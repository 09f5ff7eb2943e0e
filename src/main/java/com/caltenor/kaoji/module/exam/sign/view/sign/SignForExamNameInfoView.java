/*
 * Sign-up view for personal and contact details: name, gender, birthday, phone, teacher, training
 * center, email, mail address, contact person, teacher mobile, and province, city and area. The
 * free-text inputs are ALEditText, while gender, birthday, phone and the region fields are plain
 * TextView. Gender and birthday also expose their containing rows.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.kaoji.ui.views.ALEditText;

public class SignForExamNameInfoView extends BaseSignView {

  @BindView(R.id.nameEdit)
  public ALEditText mNameEdit;
  @BindView(R.id.genderEdit)
  public TextView mGenderEdit;
  @BindView(R.id.genderLayout)
  public LinearLayout mGenderLayout;
  @BindView(R.id.birthdayTxt)
  public TextView mBirthdayTxt;
  @BindView(R.id.birthdayLayout)
  public LinearLayout mBirthdayLayout;
  /**
   * Declared as TextView despite its name, and the binding looks it up with the TextView class.
   */
  @BindView(R.id.phoneEdit)
  public TextView mPhoneEdit;
  @BindView(R.id.teacherEdit)
  public ALEditText mTeacherEdit;
  @BindView(R.id.trainingCenterEdit)
  public ALEditText mTrainingCenterEdit;
  @BindView(R.id.emailEdit)
  public ALEditText mEmailEdit;
  @BindView(R.id.mailAdressEdit)
  public ALEditText mMailAdressEdit;
  @BindView(R.id.linkmanEdit)
  public ALEditText mLinkmanEdit;
  @BindView(R.id.teacherMobileEdit)
  public ALEditText mTeacherMobileEdit;
  @BindView(R.id.provinceTxt)
  public TextView mProvinceTxt;
  @BindView(R.id.cityTxt)
  public TextView mCityTxt;
  @BindView(R.id.areaTxt)
  public TextView mAreaTxt;

  public SignForExamNameInfoView(View view) {
    super(view);
  }

}

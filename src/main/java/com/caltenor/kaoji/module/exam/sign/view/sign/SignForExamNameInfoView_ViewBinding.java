/*
 * Binds the fifteen widgets of SignForExamNameInfoView from a source view in one pass, then
 * releases them in unbind in the same order before dropping the target.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class SignForExamNameInfoView_ViewBinding<T extends SignForExamNameInfoView> implements Unbinder {
  protected T target;

  public SignForExamNameInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run top to bottom and each one is required. The first absent or wrongly typed id
    // throws, which leaves the later fields unset even though target is already stored.
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", ALEditText.class);
    // genderEdit is fetched as TextView, so any view assignable to TextView is accepted at that
    // id.
    target.mGenderEdit = Utils.findRequiredViewAsType(source, R.id.genderEdit, "field 'mGenderEdit'", TextView.class);
    target.mGenderLayout = Utils.findRequiredViewAsType(source, R.id.genderLayout, "field 'mGenderLayout'", LinearLayout.class);
    target.mBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthdayTxt, "field 'mBirthdayTxt'", TextView.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthdayLayout, "field 'mBirthdayLayout'", LinearLayout.class);
    // phoneEdit is fetched as TextView, unlike the other contact inputs, which must be ALEditText.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", TextView.class);
    target.mTeacherEdit = Utils.findRequiredViewAsType(source, R.id.teacherEdit, "field 'mTeacherEdit'", ALEditText.class);
    target.mTrainingCenterEdit = Utils.findRequiredViewAsType(source, R.id.trainingCenterEdit, "field 'mTrainingCenterEdit'", ALEditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'mEmailEdit'", ALEditText.class);
    target.mMailAdressEdit = Utils.findRequiredViewAsType(source, R.id.mailAdressEdit, "field 'mMailAdressEdit'", ALEditText.class);
    target.mLinkmanEdit = Utils.findRequiredViewAsType(source, R.id.linkmanEdit, "field 'mLinkmanEdit'", ALEditText.class);
    target.mTeacherMobileEdit = Utils.findRequiredViewAsType(source, R.id.teacherMobileEdit, "field 'mTeacherMobileEdit'", ALEditText.class);
    // The three region labels are plain TextView lookups, with no container rows bound for them.
    target.mProvinceTxt = Utils.findRequiredViewAsType(source, R.id.provinceTxt, "field 'mProvinceTxt'", TextView.class);
    target.mCityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'mCityTxt'", TextView.class);
    target.mAreaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'mAreaTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameEdit = null;
    target.mGenderEdit = null;
    target.mGenderLayout = null;
    target.mBirthdayTxt = null;
    target.mBirthdayLayout = null;
    target.mPhoneEdit = null;
    target.mTeacherEdit = null;
    target.mTrainingCenterEdit = null;
    target.mEmailEdit = null;
    target.mMailAdressEdit = null;
    target.mLinkmanEdit = null;
    target.mTeacherMobileEdit = null;
    target.mProvinceTxt = null;
    target.mCityTxt = null;
    target.mAreaTxt = null;

    // Clearing the stored target after the fields makes any later unbind hit the check above.
    this.target = null;
  }
}

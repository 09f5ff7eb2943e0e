/*
 * Binds the nineteen display fields of SignForExamPayView from a source view and releases them on
 * unbind. All seventeen text fields, including those named as edits, are looked up as TextView,
 * and the two images as ImageView.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignForExamPayView_ViewBinding<T extends SignForExamPayView> implements Unbinder {
  protected T target;

  public SignForExamPayView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and they run in order. An absent or mistyped id throws with the
    // field name in the message and stops the remaining assignments.
    target.mFeeTxt = Utils.findRequiredViewAsType(source, R.id.feeTxt, "field 'mFeeTxt'", TextView.class);
    target.mInstitutionTxt = Utils.findRequiredViewAsType(source, R.id.institutionTxt, "field 'mInstitutionTxt'", TextView.class);
    target.mGradeTxt = Utils.findRequiredViewAsType(source, R.id.gradeTxt, "field 'mGradeTxt'", TextView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.bookName, "field 'mBookName'", TextView.class);
    // avatarImage and warrentImage are the same ids that the single-image step views bind, but
    // here they are resolved only inside this view's source.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", ImageView.class);
    target.mWarrentImage = Utils.findRequiredViewAsType(source, R.id.warrentImage, "field 'mWarrentImage'", ImageView.class);
    // nameEdit and idNumberEdit are bound as ALEditText by the input views, but here any TextView
    // is accepted at those ids.
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", TextView.class);
    target.mIdTypeEdit = Utils.findRequiredViewAsType(source, R.id.idTypeEdit, "field 'mIdTypeEdit'", TextView.class);
    target.mIdNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'mIdNumberEdit'", TextView.class);
    target.mGenderEdit = Utils.findRequiredViewAsType(source, R.id.genderEdit, "field 'mGenderEdit'", TextView.class);
    target.mBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthdayTxt, "field 'mBirthdayTxt'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", TextView.class);
    target.mGuideTeacherTxt = Utils.findRequiredViewAsType(source, R.id.guideTeacherTxt, "field 'mGuideTeacherTxt'", TextView.class);
    target.mGuideCenterTxt = Utils.findRequiredViewAsType(source, R.id.guideCenterTxt, "field 'mGuideCenterTxt'", TextView.class);
    target.mEmailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'mEmailTxt'", TextView.class);
    target.mMailAddressrTxt = Utils.findRequiredViewAsType(source, R.id.mailAddressrTxt, "field 'mMailAddressrTxt'", TextView.class);
    target.mContractsTxt = Utils.findRequiredViewAsType(source, R.id.contractsTxt, "field 'mContractsTxt'", TextView.class);
    // The view's constructor attaches the fee-manual click listener to this field, so it must be
    // non-null by then.
    target.mAboutFee = Utils.findRequiredViewAsType(source, R.id.aboutFee, "field 'mAboutFee'", TextView.class);
    target.mExamId = Utils.findRequiredViewAsType(source, R.id.examId, "field 'mExamId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFeeTxt = null;
    target.mInstitutionTxt = null;
    target.mGradeTxt = null;
    target.mBookName = null;
    target.mAvatarImage = null;
    target.mWarrentImage = null;
    target.mNameEdit = null;
    target.mIdTypeEdit = null;
    target.mIdNumberEdit = null;
    target.mGenderEdit = null;
    target.mBirthdayTxt = null;
    target.mPhoneEdit = null;
    target.mGuideTeacherTxt = null;
    target.mGuideCenterTxt = null;
    target.mEmailTxt = null;
    target.mMailAddressrTxt = null;
    target.mContractsTxt = null;
    // Nulling mAboutFee drops the field's reference to the widget but does not remove the click
    // listener set on it.
    target.mAboutFee = null;
    target.mExamId = null;

    this.target = null;
  }
}

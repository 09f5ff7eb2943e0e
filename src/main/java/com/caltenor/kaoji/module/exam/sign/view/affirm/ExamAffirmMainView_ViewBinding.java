/*
 * Connects ExamAffirmMainView's public fields to the views of a layout, then releases them. The
 * constructor looks up each id under the source view with findRequiredViewAsType and stores the
 * result on the target. That call throws, naming the field, if an id is missing or has another
 * class. unbind then sets every field to null and drops the target. The two must run in that
 * order, and unbind works once per instance: a second call finds no target and throws.
 */
package com.caltenor.kaoji.module.exam.sign.view.affirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExamAffirmMainView_ViewBinding <T extends ExamAffirmMainView> implements Unbinder {
    protected T target;
    /**
     * source must hold all nineteen ids. Lookup stops at the first missing one, so the fields
     * before it are set and those after it stay unset.
     */
    public ExamAffirmMainView_ViewBinding(T target,View source){
        this.target = target;
        // The quoted string only appears in the error message, so it should name the field that
        // line assigns.
        target.mBookImage = Utils.findRequiredViewAsType(source, R.id.affirm_bookImage, "field 'mBookImage'", RoundedImageView.class);
        target.mBookNameSelect = Utils.findRequiredViewAsType(source, R.id.affirm_bookName_select, "field 'mBookNameSelect'", TextView.class);
        target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.affirm_bookName_select_layout, "field 'mSelectLayout'", LinearLayout.class);
        target.mBookHint = Utils.findRequiredViewAsType(source, R.id.affirm_hint_hint, "field 'mBookHint'", TextView.class);
        target.mServiceNumber = Utils.findRequiredViewAsType(source, R.id.affirm_number, "field 'mServiceNumber'", TextView.class);
        // Cast to ImageView, not TextView. The class given here must match the view in the layout,
        // or the lookup throws.
        target.mInformationError = Utils.findRequiredViewAsType(source, R.id.affirm_information_error, "field 'mInformationError'", ImageView.class);
        target.mFeeTxt = Utils.findRequiredViewAsType(source, R.id.affirm_feeTxt, "field 'mFeeTxt'", TextView.class);
        target.mInstitutionTxt = Utils.findRequiredViewAsType(source, R.id.affirm_institutionTxt, "field 'mInstitutionTxt'", TextView.class);
        target.mGradeTxt = Utils.findRequiredViewAsType(source, R.id.affirm_gradeTxt, "field 'mGradeTxt'", TextView.class);
        target.mBookNameTxt = Utils.findRequiredViewAsType(source, R.id.affirm_bookName, "field 'mBookNameTxt'", TextView.class);
        target.mExamIdTxt = Utils.findRequiredViewAsType(source, R.id.affirm_examId, "field 'mExamIdTxt'", TextView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.affirm_nameEdit, "field 'mNameEdit'", TextView.class);
        target.mIdTypeEdit = Utils.findRequiredViewAsType(source, R.id.affirm_idTypeEdit, "field 'mIdTypeEdit'", TextView.class);
        target.mIdNumberEdit = Utils.findRequiredViewAsType(source, R.id.affirm_idNumberEdit, "field 'mIdNumberEdit'", TextView.class);
        target.mGenderEdit = Utils.findRequiredViewAsType(source, R.id.affirm_genderEdit, "field 'mGenderEdit'", TextView.class);
        target.mBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.affirm_birthdayTxt, "field 'mBirthdayTxt'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.affirm_phoneEdit, "field 'mPhoneEdit'", TextView.class);
        target.mGuideTeacher = Utils.findRequiredViewAsType(source, R.id.affirm_guideTeacherTxt, "field 'mGuideTeacher'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.affirm_addressTxt, "field 'mAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing act on one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mBookImage = null;
            target.mBookNameSelect = null;
            target.mSelectLayout = null;
            target.mBookHint = null;
            target.mServiceNumber = null;
            target.mInformationError = null;
            target.mFeeTxt = null;
            target.mInstitutionTxt = null;
            target.mGradeTxt = null;
            target.mBookNameTxt = null;
            target.mExamIdTxt = null;
            target.mNameEdit = null;
            target.mIdTypeEdit = null;
            target.mIdNumberEdit = null;
            target.mGenderEdit = null;
            target.mBirthdayTxt = null;
            target.mPhoneEdit = null;
            target.mGuideTeacher = null;
            target.mAddress = null;
            // Cleared after the fields, so a later unbind sees null and throws instead of clearing
            // a second time.
            this.target = null;
        }
    }
}

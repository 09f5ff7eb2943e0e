/*
 * Exposes nineteen views of one layout as public fields. Other code writes text and images
 * straight into them. Each field is tied to a resource id by its annotation and assigned by
 * ExamAffirmMainView_ViewBinding.
 */
package com.caltenor.kaoji.module.exam.sign.view.affirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExamAffirmMainView extends BaseSignView{
    @BindView(R.id.affirm_bookImage)
    public RoundedImageView mBookImage;
    @BindView(R.id.affirm_bookName_select)
    public TextView mBookNameSelect;
    @BindView(R.id.affirm_bookName_select_layout)
    public LinearLayout mSelectLayout;
    @BindView(R.id.affirm_hint_hint)
    public TextView mBookHint;
    @BindView(R.id.affirm_number)
    public TextView mServiceNumber;
    @BindView(R.id.affirm_information_error)
    public ImageView mInformationError;
    @BindView(R.id.affirm_feeTxt)
    public TextView mFeeTxt;
    @BindView(R.id.affirm_institutionTxt)
    public TextView mInstitutionTxt;
    @BindView(R.id.affirm_gradeTxt)
    public TextView mGradeTxt;
    @BindView(R.id.affirm_bookName)
    public TextView mBookNameTxt;
    @BindView(R.id.affirm_examId)
    public TextView mExamIdTxt;
    /**
     * Declared as TextView even though the name says Edit. The binding class casts to TextView, so
     * if this type changes, the class passed there must change too.
     */
    @BindView(R.id.affirm_nameEdit)
    public TextView mNameEdit;
    @BindView(R.id.affirm_idTypeEdit)
    public TextView mIdTypeEdit;
    @BindView(R.id.affirm_idNumberEdit)
    public TextView mIdNumberEdit;
    @BindView(R.id.affirm_genderEdit)
    public TextView mGenderEdit;
    @BindView(R.id.affirm_birthdayTxt)
    public TextView mBirthdayTxt;
    @BindView(R.id.affirm_phoneEdit)
    public TextView mPhoneEdit;
    @BindView(R.id.affirm_guideTeacherTxt)
    public TextView mGuideTeacher;
    @BindView(R.id.affirm_addressTxt)
    public TextView mAddress;

    /**
     * Only hands the root view to BaseSignView. Nothing here looks up the child views.
     */
    public ExamAffirmMainView(View view) {
        super(view);
    }


}

/*
 * Fills the 26 view fields of RecordMainView by id from a root view and clears them again on
 * unbind. Lookups run one by one in the constructor. The first missing id or wrong view type stops
 * construction with an IllegalStateException naming that field, leaving the earlier fields set and
 * the later ones unset. unbind() may run at most once: it nulls the same 26 fields and then the
 * stored target, so a second call throws.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordMainView_ViewBinding<T extends RecordMainView> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks an instance that has already been
     * unbound.
     */
    protected T target;

    /**
     * source is the root to search. Each id must resolve within its subtree, since every lookup
     * goes through findViewById on it.
     */
    public RecordMainView_ViewBinding(T target, View source) {
        this.target = target;
        target.mTrackDesc = Utils.findRequiredViewAsType(source, R.id.trackDesc, "field 'mTrackDesc'", TextView.class);
        target.mTrackProgress = Utils.findRequiredViewAsType(source, R.id.trackProgress, "field 'mTrackProgress'", TextView.class);
        target.mAboutBtn = Utils.findRequiredViewAsType(source, R.id.aboutBtn, "field 'mAboutBtn'", TextView.class);
        target.mTrackContainer = Utils.findRequiredViewAsType(source, R.id.trackContainer, "field 'mTrackContainer'", LinearLayout.class);
        target.mExamInfoBtn = Utils.findRequiredViewAsType(source, R.id.examInfoBtn, "field 'mExamInfoBtn'", RelativeLayout.class);
        target.mFeeTxt = Utils.findRequiredViewAsType(source, R.id.feeTxt, "field 'mFeeTxt'", TextView.class);
        target.mInstitutionTxt = Utils.findRequiredViewAsType(source, R.id.institutionTxt, "field 'mInstitutionTxt'", TextView.class);
        target.mGradeTxt = Utils.findRequiredViewAsType(source, R.id.gradeTxt, "field 'mGradeTxt'", TextView.class);
        target.mBookName = Utils.findRequiredViewAsType(source, R.id.bookName, "field 'mBookName'", TextView.class);
        // Fields named like edit boxes are bound as TextView. Since EditText extends TextView, the
        // layout may hold either kind at these ids.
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
        // The layout must declare RoundedImageView, or a subclass of it, at these ids for the type
        // check to pass.
        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", RoundedImageView.class);
        target.mWarrentImage = Utils.findRequiredViewAsType(source, R.id.warrentImage, "field 'mWarrentImage'", RoundedImageView.class);
        // RecordMainView's constructor uses this field to set an interpolator and listener, so it
        // must be filled before that code runs.
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mExpandableLayout'", ExpandableRelativeLayout.class);
        // This arrow is the view the expand listener rotates on each open and close.
        target.mExamArrow = Utils.findRequiredViewAsType(source, R.id.examArrow, "field 'mExamArrow'", ImageView.class);
        target.mExamBanner = Utils.findRequiredViewAsType(source, R.id.examBanner, "field 'mExamBanner'", ImageView.class);
        target.mExamId = Utils.findRequiredViewAsType(source, R.id.examId, "field 'mExamId'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding instance must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clears each field bound above, in the same order, so the target no longer holds any of
        // these views.
        target.mTrackDesc = null;
        target.mTrackProgress = null;
        target.mAboutBtn = null;
        target.mTrackContainer = null;
        target.mExamInfoBtn = null;
        target.mFeeTxt = null;
        target.mInstitutionTxt = null;
        target.mGradeTxt = null;
        target.mBookName = null;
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
        target.mAvatarImage = null;
        target.mWarrentImage = null;
        target.mExpandableLayout = null;
        target.mExamArrow = null;
        target.mExamBanner = null;
        target.mExamId = null;

        // Nulling the target last releases it and arms the repeat-call guard above.
        this.target = null;
    }
}

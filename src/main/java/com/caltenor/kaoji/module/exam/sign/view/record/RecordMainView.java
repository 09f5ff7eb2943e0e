/*
 * Holds the views of the main record section: the track summary, an expandable block of exam and
 * applicant details, and the avatar and warrant images, all bound by annotation. The constructor
 * sets up the expandable block so that each open or close also turns the arrow icon.
 * createRotationAnimator builds the 300 ms linear turn used in both directions. The arrow stays in
 * step with the block because each event starts a new animator from a fixed angle.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordMainView extends BaseSignView {

    @BindView(R.id.trackDesc)
    public TextView mTrackDesc;
    @BindView(R.id.trackProgress)
    public TextView mTrackProgress;
    @BindView(R.id.aboutBtn)
    public TextView mAboutBtn;

    @BindView(R.id.trackContainer)
    public LinearLayout mTrackContainer;

    @BindView(R.id.examInfoBtn)
    public RelativeLayout mExamInfoBtn;

    @BindView(R.id.feeTxt)
    public TextView mFeeTxt;
    @BindView(R.id.institutionTxt)
    public TextView mInstitutionTxt;
    @BindView(R.id.gradeTxt)
    public TextView mGradeTxt;
    @BindView(R.id.bookName)
    public TextView mBookName;
    @BindView(R.id.nameEdit)
    public TextView mNameEdit;
    @BindView(R.id.idTypeEdit)
    public TextView mIdTypeEdit;
    @BindView(R.id.idNumberEdit)
    public TextView mIdNumberEdit;
    @BindView(R.id.genderEdit)
    public TextView mGenderEdit;
    @BindView(R.id.birthdayTxt)
    public TextView mBirthdayTxt;
    @BindView(R.id.phoneEdit)
    public TextView mPhoneEdit;
    @BindView(R.id.guideTeacherTxt)
    public TextView mGuideTeacherTxt;
    @BindView(R.id.guideCenterTxt)
    public TextView mGuideCenterTxt;
    @BindView(R.id.emailTxt)
    public TextView mEmailTxt;
    @BindView(R.id.mailAddressrTxt)
    public TextView mMailAddressrTxt;
    @BindView(R.id.contractsTxt)
    public TextView mContractsTxt;

    @BindView(R.id.avatarImage)
    public RoundedImageView mAvatarImage;
    @BindView(R.id.warrentImage)
    public RoundedImageView mWarrentImage;

    @BindView(R.id.expandableLayout)
    public ExpandableRelativeLayout mExpandableLayout;
    @BindView(R.id.examArrow)
    public ImageView mExamArrow;
    @BindView(R.id.examBanner)
    public ImageView mExamBanner;
    @BindView(R.id.examId)
    public TextView mExamId;

    public RecordMainView(View itemView) {
        super(itemView);
        // This line uses mExpandableLayout directly, so the fields must already be bound when
        // super(itemView) returns, or it throws NullPointerException. The linear interpolator
        // expands the block at constant speed, matching the arrow's constant-rate turn.
        mExpandableLayout.setInterpolator(new LinearInterpolator());
        // Rotate the arrow to follow the expand/collapse state
        mExpandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreClose() {
                super.onPreClose();
                // Closing turns the arrow back from 180 to 0 degrees. Because the start angle is
                // fixed, a close begun mid-open first jumps the arrow to 180.
                createRotationAnimator(mExamArrow, 180f, 0f).start();
            }

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                // Opening turns the arrow from 0 to 180 degrees, so it points the other way while
                // the block is open.
                createRotationAnimator(mExamArrow, 0f, 180f).start();
            }
        });
    }

    /**
     * Animates the View "rotation" property from start to end over 300 ms at a constant rate. The
     * caller must call start(). For example, (mExamArrow, 0f, 180f) turns the arrow half a turn in
     * 0.3 s, which is 600 degrees per second.
     */
    public ObjectAnimator createRotationAnimator(View target, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }
}

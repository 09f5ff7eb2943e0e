/*
 * Wires an ExamResultMainView to its layout: the constructor finds each required child of the
 * source view by resource id, casts it to the field's type and stores it on the target, then reads
 * three dimension resources as pixel sizes. Three clickable views (about indicator, video button,
 * exam info button) get debounced listeners that pass the clicked view to the target's shared
 * onClick, so that handler tells them apart by the view it receives. unbind reverses this: it
 * nulls every view field, detaches the three listeners and drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExamResultMainView_ViewBinding<T extends ExamResultMainView> implements Unbinder {
  /**
   * The view whose fields are filled. unbind sets it to null, which is how a later call detects
   * that the bindings are already cleared.
   */
  protected T target;

  /**
   * The raw clickable view is kept apart from the target's field so unbind can still remove its
   * listener after it has nulled that field.
   */
  private View aboutIndicatorView;

  private View videoBtnView;

  private View examInfoBtnView;

  public ExamResultMainView_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups. Each one is fetched untyped first, so the
    // same reference can be cast into the field and also receive the listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The quoted string names the field in that error.
    target.mResultIndicator = Utils.findRequiredViewAsType(source, R.id.resultIndicator, "field 'mResultIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aboutIndicator, "field 'mAboutIndicator' and method 'onClick'");
    target.mAboutIndicator = Utils.castView(view, R.id.aboutIndicator, "field 'mAboutIndicator'", ImageView.class);
    aboutIndicatorView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. The target's single onClick dispatches on it.
        target.onClick(p0);
      }
    });
    target.mDescTitle = Utils.findRequiredViewAsType(source, R.id.descTitle, "field 'mDescTitle'", TextView.class);
    target.mDescDetail = Utils.findRequiredViewAsType(source, R.id.descDetail, "field 'mDescDetail'", TextView.class);
    target.mDescContainer = Utils.findRequiredViewAsType(source, R.id.descContainer, "field 'mDescContainer'", LinearLayout.class);
    target.mResultContainer = Utils.findRequiredViewAsType(source, R.id.resultContainer, "field 'mResultContainer'", LinearLayout.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'mVideoTitle'", TextView.class);
    target.mVideoArrow = Utils.findRequiredViewAsType(source, R.id.videoArrow, "field 'mVideoArrow'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mVideoBottomDivider = Utils.findRequiredView(source, R.id.videoBottomDivider, "field 'mVideoBottomDivider'");
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'mVideoBtn' and method 'onClick'");
    target.mVideoBtn = Utils.castView(view, R.id.videoBtn, "field 'mVideoBtn'", RelativeLayout.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTrackContainer = Utils.findRequiredViewAsType(source, R.id.trackContainer, "field 'mTrackContainer'", LinearLayout.class);
    target.mVideoTrackExpandLayout = Utils.findRequiredViewAsType(source, R.id.videoTrackExpandLayout, "field 'mVideoTrackExpandLayout'", ExpandableRelativeLayout.class);
    target.mExamArrow = Utils.findRequiredViewAsType(source, R.id.examArrow, "field 'mExamArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.examInfoBtn, "field 'mExamInfoBtn' and method 'onClick'");
    target.mExamInfoBtn = Utils.castView(view, R.id.examInfoBtn, "field 'mExamInfoBtn'", RelativeLayout.class);
    examInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFeeTxt = Utils.findRequiredViewAsType(source, R.id.feeTxt, "field 'mFeeTxt'", TextView.class);
    target.mInstitutionTxt = Utils.findRequiredViewAsType(source, R.id.institutionTxt, "field 'mInstitutionTxt'", TextView.class);
    target.mGradeTxt = Utils.findRequiredViewAsType(source, R.id.gradeTxt, "field 'mGradeTxt'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", TextView.class);
    target.mIdTypeEdit = Utils.findRequiredViewAsType(source, R.id.idTypeEdit, "field 'mIdTypeEdit'", TextView.class);
    target.mIdNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'mIdNumberEdit'", TextView.class);
    target.mGenderEdit = Utils.findRequiredViewAsType(source, R.id.genderEdit, "field 'mGenderEdit'", TextView.class);
    target.mBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthdayTxt, "field 'mBirthdayTxt'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", TextView.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'mAvatarImage'", RoundedImageView.class);
    target.mWarrentImage = Utils.findRequiredViewAsType(source, R.id.warrentImage, "field 'mWarrentImage'", RoundedImageView.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mExpandableLayout'", ExpandableRelativeLayout.class);
    target.mStatusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'mStatusTxt'", TextView.class);
    target.mResultDesc = Utils.findRequiredViewAsType(source, R.id.resultDesc, "field 'mResultDesc'", TextView.class);
    target.mSomeBullshit = Utils.findRequiredViewAsType(source, R.id.someBullshit, "field 'mSomeBullshit'", TextView.class);
    target.mExamId = Utils.findRequiredViewAsType(source, R.id.examId, "field 'mExamId'", TextView.class);
    target.mRepeatBg = Utils.findRequiredViewAsType(source, R.id.repeatBg, "field 'mRepeatBg'", ImageView.class);
    target.mExamBanner = Utils.findRequiredViewAsType(source, R.id.examBanner, "field 'mExamBanner'", ImageView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'mShareBtn'", TextView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.bookName, "field 'mBookName'", TextView.class);
    target.mGuideTeacherTxt = Utils.findRequiredViewAsType(source, R.id.guideTeacherTxt, "field 'mGuideTeacherTxt'", TextView.class);
    target.mGuideCenterTxt = Utils.findRequiredViewAsType(source, R.id.guideCenterTxt, "field 'mGuideCenterTxt'", TextView.class);
    target.mEmailTxt = Utils.findRequiredViewAsType(source, R.id.emailTxt, "field 'mEmailTxt'", TextView.class);
    target.mMailAddressrTxt = Utils.findRequiredViewAsType(source, R.id.mailAddressrTxt, "field 'mMailAddressrTxt'", TextView.class);
    target.mContractsTxt = Utils.findRequiredViewAsType(source, R.id.contractsTxt, "field 'mContractsTxt'", TextView.class);
    // Also bound untyped, like the divider above.
    target.mSyLayout = Utils.findRequiredView(source, R.id.syLayout, "field 'mSyLayout'");
    target.mYinzhun = Utils.findRequiredViewAsType(source, R.id.yinzhun, "field 'mYinzhun'", TextView.class);
    target.mFasheng = Utils.findRequiredViewAsType(source, R.id.fasheng, "field 'mFasheng'", TextView.class);
    target.mQinggan = Utils.findRequiredViewAsType(source, R.id.qinggan, "field 'mQinggan'", TextView.class);
    target.mYitai = Utils.findRequiredViewAsType(source, R.id.yitai, "field 'mYitai'", TextView.class);
    target.mYinzhunType = Utils.findRequiredViewAsType(source, R.id.yinzhunType, "field 'mYinzhunType'", ImageView.class);
    target.mFashengType = Utils.findRequiredViewAsType(source, R.id.fashengType, "field 'mFashengType'", ImageView.class);
    target.mQingganType = Utils.findRequiredViewAsType(source, R.id.qingganType, "field 'mQingganType'", ImageView.class);
    target.mYitaiType = Utils.findRequiredViewAsType(source, R.id.yitaiType, "field 'mYitaiType'", ImageView.class);
    // Taken from the source view, so the dimensions resolve against that view's context and
    // configuration.
    Resources res = source.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, and any nonzero size comes out
    // as at least one pixel.
    target.signImgWidth = res.getDimensionPixelSize(R.dimen.px_116);
    target.signImgHeight = res.getDimensionPixelSize(R.dimen.px_40);
    target.signImgLeftMargin = res.getDimensionPixelSize(R.dimen.px_10);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and the clearing below all work on the same reference.
    T target = this.target;
    // Guards against a second unbind. After the first call the target is null and the listener
    // fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field means the target no longer holds references into the view hierarchy
    // once it is unbound.
    target.mResultIndicator = null;
    target.mAboutIndicator = null;
    target.mDescTitle = null;
    target.mDescDetail = null;
    target.mDescContainer = null;
    target.mResultContainer = null;
    target.mVideoTitle = null;
    target.mVideoArrow = null;
    target.mVideoBottomDivider = null;
    target.mVideoBtn = null;
    target.mTrackContainer = null;
    target.mVideoTrackExpandLayout = null;
    target.mExamArrow = null;
    target.mExamInfoBtn = null;
    target.mFeeTxt = null;
    target.mInstitutionTxt = null;
    target.mGradeTxt = null;
    target.mNameEdit = null;
    target.mIdTypeEdit = null;
    target.mIdNumberEdit = null;
    target.mGenderEdit = null;
    target.mBirthdayTxt = null;
    target.mPhoneEdit = null;
    target.mAvatarImage = null;
    target.mWarrentImage = null;
    target.mExpandableLayout = null;
    target.mStatusTxt = null;
    target.mResultDesc = null;
    target.mSomeBullshit = null;
    target.mExamId = null;
    target.mRepeatBg = null;
    target.mExamBanner = null;
    target.mShareBtn = null;
    target.mBookName = null;
    target.mGuideTeacherTxt = null;
    target.mGuideCenterTxt = null;
    target.mEmailTxt = null;
    target.mMailAddressrTxt = null;
    target.mContractsTxt = null;
    target.mSyLayout = null;
    target.mYinzhun = null;
    target.mFasheng = null;
    target.mQinggan = null;
    target.mYitai = null;
    target.mYinzhunType = null;
    target.mFashengType = null;
    target.mQingganType = null;
    target.mYitaiType = null;

    // Listeners are removed through the stored references, because the target's fields are already
    // null here. The anonymous listeners capture target, so detaching them stops clicks from
    // reaching it after unbind.
    aboutIndicatorView.setOnClickListener(null);
    aboutIndicatorView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    examInfoBtnView.setOnClickListener(null);
    examInfoBtnView = null;

    // Setting the target to null last is what makes the guard at the top reject a repeat call.
    this.target = null;
  }
}

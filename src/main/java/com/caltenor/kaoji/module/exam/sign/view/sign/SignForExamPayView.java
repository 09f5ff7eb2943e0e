/*
 * Summary view for the payment step, holding the fee, institution, grade and book texts, the
 * avatar and warrentImage images, and the entered personal details as TextView fields. Its
 * constructor also makes the fee note clickable: a tap calls StorageUtils.clearMemory and then
 * opens a fee manual page in WebViewActivity.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import app.storage.StorageUtils;

public class SignForExamPayView extends BaseSignView {

  @BindView(R.id.feeTxt)
  public TextView mFeeTxt;
  @BindView(R.id.institutionTxt)
  public TextView mInstitutionTxt;
  @BindView(R.id.gradeTxt)
  public TextView mGradeTxt;
  @BindView(R.id.bookName)
  public TextView mBookName;
  @BindView(R.id.avatarImage)
  public ImageView mAvatarImage;
  @BindView(R.id.warrentImage)
  public ImageView mWarrentImage;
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
  @BindView(R.id.aboutFee)
  public TextView mAboutFee;
  @BindView(R.id.examId)
  public TextView mExamId;

  public SignForExamPayView(View view) {
    super(view);
    // The listener is attached right after super(view), so mAboutFee must already be bound by then
    // or this throws NullPointerException.
    mAboutFee.setOnClickListener(view1 -> {
      StorageUtils.clearMemory();
      // The page is started from the activity that CurrentActivity reports rather than from this
      // view's own context, and clearMemory runs before it on every tap.
      WebViewActivity.start(CurrentActivity.getInstance().getActivity(), "https://app.example/h5/fee_manual.html", "");
    });
  }

}

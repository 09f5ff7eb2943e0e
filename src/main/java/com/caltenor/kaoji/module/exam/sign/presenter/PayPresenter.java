/*
 * Shows a read-only confirmation of an exam sign-up built from Data.ExamInfo and offers a payment
 * menu. initView builds the popup menu once; each of its two payment buttons hides the menu and,
 * when data is set, asks the parent ExamSignPresenter for a charge token, passing true for the
 * wechat_pay button and false for ali_pay. setData fills every summary label from the exam info
 * and loads two images whose paths the parent holds. isValid returns true, so this step never
 * blocks the parent's validation.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import app.action.GenderText;
import app.action.AmountFormatter;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamPayView;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;
import com.caltenor.proto.Data;

public class PayPresenter extends BaseSignPresenter<SignForExamPayView, Data.ExamInfo, ExamSignPresenter> {


    private MenuPopup payMenu;
    private View menuView;
    private View wechatButton;
    private View aliButton;

    public PayPresenter(Context context, ExamSignPresenter presenter, SignForExamPayView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected void initView(SignForExamPayView view) {
        initPayMenu();
    }

    /**
     * Relies on initView having already built payMenu through initPayMenu.
     */
    public void showPayMenu() {
        payMenu.show(view.getView());

    }

    private void initPayMenu() {
        // The guard keeps a second initView call from rebuilding the menu and its listeners.
        if (payMenu == null) {
            menuView = View.inflate(getContext(), R.layout.pay_menu, null);
            wechatButton = menuView.findViewById(R.id.wechat_pay);
            aliButton = menuView.findViewById(R.id.ali_pay);
            wechatButton.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    // The menu is hidden before the null check, so a tap always closes it, even
                    // when no exam info has been set.
                    payMenu.hide();
                    if (data == null) {
                        return;
                    }
                    presenter.requestChargeToken(true);
                }
            });
            aliButton.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    payMenu.hide();
                    if (data == null) {
                        return;
                    }
                    presenter.requestChargeToken(false);
                }
            });
            menuView.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);
            // payMenu is assigned after the listeners are wired; the listeners read the field only
            // when clicked, by which time it is set.
            payMenu = new MenuPopup(getContext(), menuView);
        }
    }

    private void onCancelClick(View v) {
        payMenu.dismiss();
    }

    @Override
    public void setData(Data.ExamInfo data) {
        super.setData(data);
        fillConfirmInfo();
    }

    private void fillConfirmInfo() {
        // Each label formats a string resource with one value and renders the result as HTML;
        // profile, gradeInfo, authinfo, classInfo and institution must all be non-null, or this
        // method throws NullPointerException.
        this.view.mBirthdayTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, this.data.profile.birthday)));
        this.view.mGenderEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderText.genderText(this.data.profile.gender))));
        this.view.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, this.data.gradeInfo.name)));
        this.view.mIdTypeEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, this.data.authinfo.idCardType)));
        this.view.mIdNumberEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, this.data.authinfo.idCard)));
        this.view.mPhoneEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, this.data.profile.mobile)));
        this.view.mBookName.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, this.data.classInfo.name)));
        this.view.mGuideTeacherTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, this.data.profile.guideTeacher)));
        this.view.mGuideCenterTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmCenter, this.data.profile.trainingCenter)));
        this.view.mEmailTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmEmail, this.data.profile.email)));
        this.view.mMailAddressrTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, this.data.profile.emailAddress)));
        this.view.mContractsTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmContracts, this.data.profile.contacts)));

        // The ID-card photo and the portrait come from paths held by the parent presenter, not
        // from the exam info.
        loadImage(presenter.idCardPhotoPath,view.mWarrentImage);
        loadImage(presenter.photoPath,view.mAvatarImage);
        // cost is formatted by AmountFormatter and concatenated with an empty string so that a
        // String is passed into the resource.
        this.view.mFeeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, AmountFormatter.format(this.data.cost) + "")));
        this.view.mNameEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, this.data.profile.stuName + "")));
        this.view.mInstitutionTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, this.data.institution.name)));
        // mGradeTxt was already set above with TxtConfirmName; this grade string is the text that
        // remains shown.
        this.view.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, this.data.gradeInfo.name)));

        view.mExamId.setText(Html.fromHtml(getContext().getString(R.string.TxtExamId, this.data.examNo)));
    }
}

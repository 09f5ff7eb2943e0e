/*
 * Drives the confirmation and payment step of exam sign-up. setData stores an ExamInfo, and
 * fillView writes its profile, class, institution, ID, fee and exam-number fields into the view,
 * each through a formatted string resource parsed as HTML. The ID and avatar images load from URLs
 * held by SignPresenter. init builds a popup menu once, pay() animates it in, and a tap on the
 * WeChat or Alipay row dismisses it and calls invokePay. setPayWay picks which rows are visible,
 * and mayI always returns true.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamPayView;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.caltenor.kaoji.utils.GenderUtils;
import com.caltenor.kaoji.utils.MoneyUtils;
import com.caltenor.proto.Data;

public class PayProcesser extends BaseProcesser<SignForExamPayView, Data.ExamInfo> {

    /**
     * Created once by initMenu and shown by pay(), so pay() relies on init having run first.
     */
    private BasePopupMenu mMenu;
    /**
     * The root of the inflated pay_menu layout and its two payment rows; setPayWay reads the rows,
     * which stay null until initMenu runs.
     */
    private View view, wechatPayLayout, aliPayLayout;

    public PayProcesser(Context context, SignPresenter signPresenter, SignForExamPayView signView) {
        super(context, signPresenter, signView);
    }

    @Override
    protected void init(SignForExamPayView signForExamPayView) {
        initMenu();
    }

    @Override
    public void setData(Data.ExamInfo data) {
        super.setData(data);
        fillView();
    }

    @Override
    public boolean mayI() {
        return true;
    }

    private void fillView() {
        // Each line formats one value into its string resource and renders it with Html.fromHtml.
        // mData.profile, gradeInfo, authinfo, classInfo and institution are all dereferenced here,
        // so each must be present in the ExamInfo.
        mView.mBirthdayTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, mData.profile.birthday)));
        mView.mGenderEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderUtils.getGenderTxt(mData.profile.gender))));
        mView.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, mData.gradeInfo.name)));
        mView.mIdTypeEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, mData.authinfo.idCardType)));
        mView.mIdNumberEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, mData.authinfo.idCard)));
        mView.mPhoneEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, mData.profile.mobile)));
        mView.mBookName.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, mData.classInfo.name)));
        mView.mGuideTeacherTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, mData.profile.guideTeacher)));
        mView.mGuideCenterTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmCenter, mData.profile.trainingCenter)));
        mView.mEmailTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmEmail, mData.profile.email)));
        mView.mMailAddressrTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, mData.profile.emailAddress)));
        mView.mContractsTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmContracts, mData.profile.contacts)));
        // These images come from URLs kept on the presenter, not from mData.
        displayImag(mSignPresenter.mIdCardUrl, mView.mWarrentImage);
        displayImag(mSignPresenter.mAvatarUrl, mView.mAvatarImage);
        // The fee passes through MoneyUtils.getRealMoney and becomes text by string concatenation
        // before formatting.
        mView.mFeeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, "" + MoneyUtils.getRealMoney(mData.cost))));
        mView.mNameEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, "" + mData.profile.stuName)));
        mView.mInstitutionTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, mData.institution.name)));
        // mGradeTxt is written twice in this method, and this TxtConfirmGrade text is the one left
        // on screen.
        mView.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, mData.gradeInfo.name)));
        mView.mExamId.setText(Html.fromHtml(getContext().getString(R.string.TxtExamId, mData.examNo)));
    }

    public void pay() {
        // Anchors the popup to the step's root view; mMenu is null until initMenu has run.
        mMenu.animateShow(mView.getView());
    }

    private void initMenu() {
        // The guard stops repeated init calls from inflating a second menu.
        if (mMenu == null) {
            view = View.inflate(getContext(), R.layout.pay_menu, null);
            wechatPayLayout = view.findViewById(R.id.wechat_pay);
            aliPayLayout = view.findViewById(R.id.ali_pay);
            wechatPayLayout.setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    // The menu is dismissed before the payment call, and the call is skipped when
                    // no ExamInfo has been set.
                    mMenu.animateDismiss();
                    if (mData != null) {
                        // true is passed for the WeChat row and false for the Alipay row below.
                        mSignPresenter.invokePay(true);
                    }
                }
            });
            aliPayLayout.setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    if (mData != null) {
                        mSignPresenter.invokePay(false);
                    }
                }
            });
            view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the menu with plain dismiss, without the animation used after
                    // a payment choice, and starts no payment.
                    mMenu.dismiss();
                }
            });
            // Created after the listeners, which read mMenu through the field when clicked, so it
            // is non-null by the time any row can be tapped.
            mMenu = new BasePopupMenu(getContext(), view);
        }
    }

    /**
     * 1:支付宝 2:微信 3:全部
     *
     * @param way
     */
    public void setPayWay(int way) {
        // Way 1 shows only the Alipay row, way 2 only the WeChat row, and any other value, such as
        // 3 or 0, shows both. The null checks make a call before initMenu do nothing.
        if (way == 1) {
            if (wechatPayLayout != null) {
                wechatPayLayout.setVisibility(View.GONE);
            }
            if (aliPayLayout != null) {
                aliPayLayout.setVisibility(View.VISIBLE);
            }
        } else if (way == 2) {
            if (wechatPayLayout != null) {
                wechatPayLayout.setVisibility(View.VISIBLE);
            }
            if (aliPayLayout != null) {
                aliPayLayout.setVisibility(View.GONE);
            }
        } else {
            if (wechatPayLayout != null) {
                wechatPayLayout.setVisibility(View.VISIBLE);
            }
            if (aliPayLayout != null) {
                aliPayLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Collects the phone number and the agreement checkbox for the first registration step. Next is
 * enabled only while the checkbox is selected. Pressing Next hides the keyboard and passes the raw
 * field text to the presenter for validation and the server check. Other taps open the agreement
 * page in a web view, go to login, or flip the checkbox.
 */
package com.caltenor.kaoji.module.account.register.check;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.TextUtil;
import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.login.LoginActivity;
import com.caltenor.kaoji.ui.views.ALEditText;

public class CheckPhoneRegisterStateFragment extends TBaseFragment<CheckPhoneRegisterStatePresenter> implements CheckPhoneRegisterStateView {
    @BindView(R.id.protocolBtn)
    TextView mProtocolBtn;
    @BindView(R.id.accountTxt)
    ALEditText mAccountTxt;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    @BindView(R.id.toLoginBtn)
    TextView mToLoginBtn;
    @BindView(R.id.checkProtolBtn)
    ImageView mCheckProtolBtn;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_register_check;
    }

    @Override
    public void initViews(Bundle bundle) {
        mProtocolBtn.setText(Html.fromHtml(getString(R.string.TxtConfirmUseProtocol)));
        // The agreement starts accepted, so Next is enabled from the start.
        mCheckProtolBtn.setSelected(true);
        TextUtil.setFormattedText(mAccountTxt," ");
        updateNextButton();
    }

    @Override
    protected void afterInit() {
        presenter = new CheckPhoneRegisterStatePresenter(getContext(), this);
    }

    @OnClick({R.id.protocolBtn, R.id.nextBtn, R.id.toLoginBtn, R.id.checkProtolBtn})
    public void onClick(View view) {
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.protocolBtn:
                WebViewActivity.start(getActivity(), "https://app.example/h5/user_agreement.html", "");
                break;
            case R.id.nextBtn:
                KeyboardUtils.hideKeyboard(getActivity());
                // The text may contain spaces; the presenter strips them before validating.
                presenter.checkPhone(mAccountTxt.getText().toString());
                break;
            case R.id.toLoginBtn:
                LoginActivity.launch();
                break;
            case R.id.checkProtolBtn:
                toggleProtocol();
                break;
        }
    }
    /**
     * Depends only on the checkbox. Phone validity is checked later, when the button is pressed.
     */
    private void updateNextButton() {
        mNextBtn.setEnabled(mCheckProtolBtn.isSelected());
    }
    private void toggleProtocol() {
        mCheckProtolBtn.setSelected(!mCheckProtolBtn.isSelected());
        updateNextButton();
    }
}

/*
 * Drives the code-and-password form. initData reads the phone argument, wires both inputs to one
 * shared listener and shows the masked number with a 60-second resend label. Each text change in
 * either field rechecks whether submit may be enabled. Clicks route through onClick to the
 * presenter, which calls back into setLeftTimeEnabled and showCountdown to run the resend label.
 * The presenter is created in afterInit and is reached only through the click handlers.
 */
package com.caltenor.kaoji.module.account.register;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.storage.StorageUtils;

import com.caltenor.afdl.util.StringMasker;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

/**
 * Second registration step: the user enters the SMS code and a password for the number in
 * phone. The presenter's countdown controls when resend is allowed.
 */
public class RegisterFragment extends TBaseFragment<RegisterPresenter> implements RegisterView {
    @BindView(R.id.phoneTxt)
    TextView mPhoneTxt;
    @BindView(R.id.smsCodeTitle)
    TextView mSmsCodeTitle;
    @BindView(R.id.codeTxt)
    ALEditText mCodeTxt;
    @BindView(R.id.leftTime)
    TextView mLeftTime;
    @BindView(R.id.pwdTitle)
    TextView mPwdTitle;
    @BindView(R.id.pwdTxt)
    ALEditText mPwdTxt;
    @BindView(R.id.pwdToggle)
    ImageView mPwdToggle;
    @BindView(R.id.loginBtn)
    TextView mLoginBtn;

    private String phone;
    /**
     * Shared by the code and password fields. Only text changes do anything, and each one
     * re-evaluates the submit button.
     */
    private ALEditText.EditorActionListener editorActionListener = new ALEditText.EditorActionListener() {
        @Override
        public void onActionNext() {

        }

        @Override
        public void onTextChanged(String s) {
            updateSubmitButton();
        }

        @Override
        public void onActionDone() {

        }
    };

    /**
     * Stores phone under the REQUEST_STRING_TYPE argument key, so the number is kept in the
     * fragment's arguments bundle when the fragment is recreated.
     */
    public static RegisterFragment newInstance(String phone) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_STRING_TYPE", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        // phone is the checked number. It is masked for display and used as the target for
        // both register and SMS resend.
        phone = getArguments().getString("REQUEST_STRING_TYPE");
        mCodeTxt.setALEditorActionListener(editorActionListener);
        mPwdTxt.setALEditorActionListener(editorActionListener);
        mPwdTxt.enablePasswordMode();
        // Resend stays disabled until the presenter's countdown runs out and enables it.
        setLeftTimeEnabled(false);
        mPhoneTxt.setText(getString(R.string.TxtSmsCodeDesc, StringMasker.maskMiddle(phone)));
        // Seeds the label with 60 right away so it is not blank before the presenter's first tick,
        // which starts from the same value.
        showCountdown(60);
        // Sets the initial enabled state of submit from whatever the two fields hold now.
        updateSubmitButton();
    }

    private void submitRegister() {
        presenter.register(phone, mPwdTxt.getText().toString(), mCodeTxt.getText().toString());
    }

    private void resendSmsCode() {
        presenter.requestSmsCode(phone);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_register;
    }


    @Override
    public void initViews(Bundle bundle) {
        initData();
    }

    @Override
    protected void afterInit() {
        presenter = new RegisterPresenter(getContext(), this);
    }

    @OnClick({R.id.leftTime, R.id.loginBtn, R.id.pwdToggle})
    public void onClick(View view) {
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.leftTime:
                resendSmsCode();
                break;
            case R.id.loginBtn:
                submitRegister();
                break;
            case R.id.pwdToggle:
                togglePasswordVisibility();
                break;
        }
    }

    @Override
    public void setLeftTimeEnabled(boolean open) {
        mLeftTime.setEnabled(open);
    }

    @Override
    public void showCountdown(int countdown) {
        // Zero selects the plain resend label with no number. Any other value, such as 42, fills
        // the resend text with "42".
        if (countdown == 0) {
            mLeftTime.setText(getString(R.string.TxtReSendEmpty));
        } else {
            mLeftTime.setText(getString(R.string.TxtReSend, countdown + ""));
        }
    }

    /**
     * Submit needs a password of at least six characters and a non-empty code. For example, a
     * five-character password keeps it disabled whatever the code field holds.
     */
    private void updateSubmitButton() {
        String pwd = mPwdTxt.getText().toString();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mLoginBtn.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mCodeTxt.getText().toString())) {
            mLoginBtn.setEnabled(false);
            return;
        }
        mLoginBtn.setEnabled(true);
    }

    /**
     * Does nothing while the password is empty. The toggle's selected state decides the input
     * type: selected shows plain text, and unselected sets the masked password type.
     */
    private void togglePasswordVisibility() {
        if (TextUtils.isEmpty(mPwdTxt.getText().toString())) return;
        mPwdToggle.setSelected(!mPwdToggle.isSelected());
        mPwdTxt.setInputType(mPwdToggle.isSelected() ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}

/*
 * Reset-password form with fields for phone, SMS code and new password. Each text change rechecks
 * whether the submit button is enabled. Tapping the resend label asks the presenter for a code,
 * and the presenter then drives the label once per second through setResendEnabled and
 * updateCountdown. Submitting hands all three fields to the presenter, which checks them again and
 * calls onResetSuccess to close the screen.
 */
package com.caltenor.kaoji.module.account.pwd.reset;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.TextUtil;
import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class ResetPwdFragment extends TBaseFragment<ResetPwdPresenter> implements ResetPwdView {

    @BindView(R.id.accountTxt)
    ALEditText mAccountTxt;
    @BindView(R.id.smsCodeTitle)
    TextView mSmsCodeTitle;
    @BindView(R.id.codeTxt)
    ALEditText mCodeTxt;
    @BindView(R.id.codeDivider)
    View mCodeDivider;
    @BindView(R.id.leftTime)
    TextView mLeftTime;
    @BindView(R.id.pwdTitle)
    TextView mPwdTitle;
    @BindView(R.id.pwdTxt)
    ALEditText mPwdTxt;
    @BindView(R.id.pwdToggle)
    ImageView mPwdToggle;
    @BindView(R.id.commitBtn)
    TextView mCommitBtn;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_forget_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    protected void afterInit() {
        presenter=new ResetPwdPresenter(getContext(),this);
    }

    @Override
    public void setResendEnabled(boolean b) {
        mLeftTime.setEnabled(b);
    }

    /**
     * Zero shows the plain send label; any other value shows the resend text with the number
     * filled in, for example 42 shows it with "42".
     */
    @Override
    public void updateCountdown(int countdown) {
        if (countdown==0){
            mLeftTime.setText(getString(R.string.TxtSendSmsCode));
        }else {
            mLeftTime.setText(getString(R.string.TxtReSend, "" + countdown));
        }
    }

    @OnClick({R.id.pwdToggle, R.id.commitBtn,R.id.leftTime})
    public void onClick(View view) {
        // Runs on every tap, including the visibility toggle.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.pwdToggle:
                togglePwdVisibility();
                break;
            case R.id.commitBtn:
                submitReset();
                break;
            case R.id.leftTime:
                sendSmsCode();
                break;
        }
    }

    @Override
    public void onResetSuccess() {
        getActivity().finish();
    }

    /**
     * All three fields share one listener, so a change in any of them rechecks the button. The
     * initial countdown of zero sets the send label.
     */
    private void setupViews() {
        TextUtil.setFormattedText(mAccountTxt," ");
        mCodeTxt.setALEditorActionListener(editorListener);
        mPwdTxt.setALEditorActionListener(editorListener);
        mPwdTxt.refresh();
        mCodeTxt.refresh();
        mAccountTxt.setALEditorActionListener(editorListener);
        mLeftTime.setText(R.string.TxtSendSmsCode);
        updateCountdown(0);
    }

    private void sendSmsCode() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.requestSmsCode(mAccountTxt.getText().toString());
    }

    private void submitReset() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.resetPassword(mAccountTxt.getText().toString(),mPwdTxt.getText().toString(),mCodeTxt.getText().toString());
    }

    /**
     * Only text changes matter; done and next actions are ignored.
     */
    private ALEditText.EditorActionListener editorListener=new ALEditText.EditorActionListener() {
        @Override
        public void onActionDone() {

        }

        @Override
        public void onActionNext() {

        }

        @Override
        public void onTextChanged(String s) {
            updateCommitButton();
        }
    };
    /**
     * Mirrors the presenter's checks: a non-empty phone, a password of at least six characters,
     * and a non-empty code. Example: with phone and code filled but password "12345" (five
     * characters), the button stays disabled. Unlike the presenter, this check does not strip
     * spaces from the phone.
     */
    private void updateCommitButton() {
        String mobile=mAccountTxt.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            mCommitBtn.setEnabled(false);
            return;
        }
        String pwd=mPwdTxt.getText().toString();
        if(TextUtils.isEmpty(pwd)||pwd.length()<6){
            mCommitBtn.setEnabled(false);
            return;
        }
        String smsCode=mCodeTxt.getText().toString();
        if(TextUtils.isEmpty(smsCode)){
            mCommitBtn.setEnabled(false);
            return;
        }
        mCommitBtn.setEnabled(true);
    }

    /**
     * Ignored while the password field is empty, so the toggle state cannot change when there is
     * nothing to show.
     */
    private void togglePwdVisibility(){
        if(TextUtils.isEmpty(mPwdTxt.getText().toString())){
            return;
        }
        // The icon's selected state alone decides which input type is applied.
        mPwdToggle.setSelected(!mPwdToggle.isSelected());
        // 144: visible password text, 129: masked password text
        mPwdTxt.setInputType(mPwdToggle.isSelected()?InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}

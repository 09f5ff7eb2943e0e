/*
 * Login form: it takes an account and a password, lets the user reveal the password, and sends the
 * find-account, reset-password and register buttons to their screens. Fields are bound by
 * annotation to the layout chosen in setLayoutResource. The presenter is created in afterInit and
 * receives the raw field text on login, doing its own validation.
 */
package com.caltenor.kaoji.module.account.login;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.TextUtil;
import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.pwd.reset.ResetPwdActivity;
import com.caltenor.kaoji.module.account.register.check.CheckPhoneRegisterStateActivity;
import com.caltenor.kaoji.ui.views.ALEditText;

public class LoginFragment extends TBaseFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.accountTxt)
    ALEditText mAccountTxt;
    @BindView(R.id.pwdTxt)
    ALEditText mPwdTxt;
    @BindView(R.id.pwdToggle)
    ImageView mPwdToggle;
    @BindView(R.id.loginBtn)
    TextView mLoginBtn;
    @BindView(R.id.resetPwdBtn)
    TextView mResetPwdBtn;
    @BindView(R.id.findAccountBtn)
    TextView mFindAccountBtn;
    @BindView(R.id.toRegisterBtn)
    TextView mToRegisterBtn;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPwdTxt.initPasswordStyle();
        // The string resources are parsed as HTML, so any markup in them renders as styled text.
        mResetPwdBtn.setText(Html.fromHtml(getString(R.string.TxtForgetPwd)));
        mFindAccountBtn.setText(Html.fromHtml(getString(R.string.TxtFindAccount2)));
        TextUtil.setFormattedText(mAccountTxt, " ");
    }

    @Override
    protected void afterInit() {
        // attemptLogin relies on this presenter, so it has to be assigned before a login click is
        // handled.
        presenter = new LoginPresenter(getContext(), this);
    }

    @OnClick({R.id.loginBtn, R.id.resetPwdBtn, R.id.findAccountBtn, R.id.pwdToggle, R.id.toRegisterBtn})
    public void onClick(View view) {
        // Runs on every bound button before the branch for the clicked one.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.pwdToggle:
                togglePasswordVisibility();
                break;
            case R.id.loginBtn:
                attemptLogin();
                break;
            case R.id.findAccountBtn:
                // The find-account screen is reached by route path, not by class, so this string
                // must match the path declared on the target screen.
                ARouter.getInstance().build("/pages/path/account/find").navigation();
                break;
            case R.id.resetPwdBtn:
                ResetPwdActivity.start();
                break;
            case R.id.toRegisterBtn:
                CheckPhoneRegisterStateActivity.start();
                break;
        }
    }

    @Override
    public void onLoginSuccess() {

    }

    private void togglePasswordVisibility() {
        // An empty password field leaves both the toggle state and the input type unchanged.
        if (TextUtils.isEmpty(mPwdTxt.getText().toString()))
            return;
        mPwdToggle.setSelected(!mPwdToggle.isSelected());
        // selected toggle shows the password in plain text
        mPwdTxt.setInputType(mPwdToggle.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    private void attemptLogin() {
        // Hides the soft keyboard before the request starts; the account text is passed with any
        // spaces, which the presenter strips.
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.login(mAccountTxt.getText().toString(), mPwdTxt.getText().toString());

    }
}

/*
 * Screen for entering an SMS code and logging in with the mobile number passed in its arguments.
 * initViews reads the number and watches the code field. afterInit then creates the
 * LoginBySmsPresenter and clicks the resend label, so a code is requested as soon as the screen
 * opens. Clicks on the resend label and the login button reach onClick, which hands the stored
 * number to the presenter. The presenter answers through showTip, setResendEnabled and
 * showCountdown, and a LoginEvent received via EventManager closes the host activity.
 */
package com.caltenor.kaoji.module.account.smslogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class LoginBySmsFragment extends TBaseFragment<LoginBySmsPresenter> implements LoginBySmsView {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.codeTxt)
    ALEditText mCodeTxt;
    @BindView(R.id.leftTime)
    TextView mLeftTime;
    @BindView(R.id.loginBtn)
    TextView loginBtn;

    /**
     * Holds the mobile number read from the REQUEST_STRING_TYPE argument; it is passed to every
     * SMS request and every login request.
     */
    private String requestType;

    public static LoginBySmsFragment newInstance(String mobile) {
        LoginBySmsFragment loginBySmsFragment = new LoginBySmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_STRING_TYPE", mobile);
        loginBySmsFragment.setArguments(bundle);
        return loginBySmsFragment;
    }

    /**
     * Only text changes matter here: each edit re-evaluates whether the login button is enabled.
     */
    private ALEditText.EditorActionListener editorListener = new ALEditText.EditorActionListener() {
        @Override
        public void onTextChanged(String text) {
            updateLoginButton();
        }

        @Override
        public void onActionNext() {
        }

        @Override
        public void onActionDone() {
        }
    };

    private void loadArguments() {
        requestType = getArguments().getString("REQUEST_STRING_TYPE");
    }

    private void doLogin() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.login(requestType, mCodeTxt.getText().toString());
    }

    private void sendCode() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.requestSms(requestType);
    }

    /**
     * The button is enabled exactly when the code field is non-empty: "" disables it and "1"
     * enables it.
     */
    private void updateLoginButton() {
        loginBtn.setEnabled(!TextUtils.isEmpty(mCodeTxt.getText().toString()));
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_login_by_sms;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEventMainThread can receive a
        // LoginEvent for the whole life of the fragment.
        EventManager.getInstance().register(this);
        loadArguments();
        mCodeTxt.setALEditorActionListener(editorListener);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The presenter must exist before the click below, because performClick runs onClick, then
        // sendCode, then presenter.requestSms.
        presenter = new LoginBySmsPresenter(getContext(), this);
        mLeftTime.performClick();
    }

    @Override
    public void showTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    public void setResendEnabled(boolean enabled) {
        // Uses the full highlight colour when resend is allowed and the dimmer variant while the
        // countdown runs.
        mLeftTime.setTextColor(getResources().getColor(enabled ? R.color.high_light_text_color : R.color.br_5_high_light_text_color));
        mLeftTime.setEnabled(enabled);
    }

    @Override
    public void showCountdown(int secs) {
        // Zero shows the plain send-code label. Any other value, such as 42, formats TxtReSend
        // with the text "42".
        if (0 == secs) {
            mLeftTime.setText(getString(R.string.TxtSendSmsCode));
        } else {
            mLeftTime.setText(getString(R.string.TxtReSend, secs + ""));
        }
    }

    @OnClick({R.id.leftTime, R.id.loginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftTime:
                sendCode();
                break;
            case R.id.loginBtn:
                doLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Any LoginEvent that arrives closes the host activity, whatever it contains.
     */
    public void onEventMainThread(LoginEvent event) {
        getActivity().finish();
    }
}

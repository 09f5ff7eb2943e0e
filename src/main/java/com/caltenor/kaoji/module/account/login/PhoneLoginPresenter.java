/*
 * Validates a phone number and password, then sends a login request through UserApiManager and
 * reports the result to the view. Each request replaces the previous one: the old handler is
 * unregistered, the new one is created and started, and then it is registered, so
 * mApiRequestHandler only tracks the latest call. The lifecycle overrides do nothing.
 */
package com.caltenor.kaoji.module.account.login;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.utils.PhoneUtils;

public class PhoneLoginPresenter extends SuperPresenter<PhoneLoginView> {
    /**
     * Handler of the most recent login request; null until requestLogin first passes validation.
     */
    private ApiRequestHandler mApiRequestHandler;

    public PhoneLoginPresenter(Context context, PhoneLoginView baseView) {
        super(context, baseView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public void requestLogin(String phoneNumber, String password) {
        // The emptiness check runs on the normalized value, so input that PhoneUtils reduces to
        // empty or null is rejected even if the raw text was not.
        phoneNumber = PhoneUtils.getRealPhone(phoneNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            showErrormessage(getContext().getString(R.string.TxtPhoneHint));
            return;
        }
        // Requires at least six characters: "12345" is rejected and "123456" passes. No upper
        // limit or character rule is checked here.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showErrormessage(getContext().getString(R.string.TxtPwdHint));
            return;
        }
        showRefreshingView();
        // Drops the earlier request's handler before the field is overwritten, so a repeated tap
        // does not leave two handlers registered.
        unregisterApiHandler(mApiRequestHandler);
        mApiRequestHandler = UserApiManager.getInstance().requestLogin(phoneNumber, password).setApiRequestCallback(new ApiRequestCallback<UserLoginResp>() {
            @Override
            public void onSuccess(UserLoginResp data) {
                hideAllRefreshingView();
                // The view is told first; LoginManager gets the response afterwards.
                mView.onLoginSuccess();
                LoginManager.getInstance().onLoginResult(null, data);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                hideAllRefreshingView();
                // Only code 1001 is mapped to the localized account-or-password text; every other
                // failure shows the server's message as it arrived.
                if (errorCode == 1001) {
                    errorMessage = getContext().getString(R.string.TxtAccountOrPwdError);
                }
                showErrormessage(errorMessage);
            }
        }).go();
        // Registered after go(), so the registered handler is the one whose callback was just set.
        registerApiHandler(mApiRequestHandler);
    }
}

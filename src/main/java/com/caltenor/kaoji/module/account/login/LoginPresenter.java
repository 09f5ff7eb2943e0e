/*
 * Validates login input and runs the login request, reporting back to the view. login strips
 * spaces from the account, rejects an empty account or a password under six characters with a
 * toast, then shows loading, replaces any earlier request handler and starts the call. On success
 * the view is notified and the response is handed to the session manager; on failure loading ends
 * and only code 1001 shows a message.
 */
package com.caltenor.kaoji.module.account.login;

import android.content.Context;
import android.text.TextUtils;

import app.action.TextUtil;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.UserLoginResp;

public class LoginPresenter extends BasePresenter<LoginView> {

    private ApiRequestHandler requestHandler;

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    public void login(String account, String pwd) {
        // An account made only of spaces becomes empty here and is rejected below.
        String mobile = TextUtil.removeSpaces(account);
        if (TextUtils.isEmpty(mobile)) {
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }

        // Example: "12345" (five characters) is rejected and "123456" passes; the length counts
        // the password as typed, spaces included.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showToast(getContext().getString(R.string.TxtPwdHint));
            return;
        }
        showLoading();
        // Drops the handler of a previous attempt before the new one is made, so only the latest
        // request stays registered.
        removeRequestHandler(requestHandler);
        requestHandler = UserApiManager.getInstance().requestLogin(mobile, pwd).setApiRequestCallback(new ApiCallback<UserLoginResp>() {
            @Override
            public void onSuccess(UserLoginResp data) {
                finishLoading();
                view.onLoginSuccess();
                // The view is told of success before the session manager receives the response.
                LoginManager.getInstance().onLoginResult(null, data);
            }

            @Override
            public void onFailure(int code, String des) {
                finishLoading();
                // 1001: wrong account or password
                if (code == 1001) {
                    showToast(getContext().getString(R.string.TxtAccountOrPwdError));
                }
            }
        }).go();
        // Registered after go() so the base presenter tracks the request that is now running.
        addRequestHandler(requestHandler);
    }
}

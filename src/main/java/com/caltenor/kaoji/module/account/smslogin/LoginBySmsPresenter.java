/*
 * Runs the SMS login flow for a LoginBySmsView. requestSms asks the server for a code; on success
 * it starts a countdown that ticks once per second on its Handler and keeps resend disabled until
 * the countdown runs out. login sends the mobile number and code, and passes a successful response
 * to LoginManager. Each new request's handler replaces the previous one of the same kind and is
 * registered with the base presenter. onDestroy drops any pending countdown ticks.
 */
package com.caltenor.kaoji.module.account.smslogin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.LoginSmsBean;
import com.caltenor.kaoji.bean.UserLoginResp;

public class LoginBySmsPresenter extends BasePresenter<LoginBySmsView> {

    private Handler handler = new Handler();
    /**
     * Seconds left before resend is allowed. requestSms resets it to 60.
     */
    private int countdownSeconds = 60;

    /**
     * Shows the current value and then decrements it. Starting from 60, the view sees 60, 59 and
     * so on down to 0. After 0 is shown the value becomes -1, posting stops and resend is
     * re-enabled, which makes 61 ticks about one second apart.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            view.showCountdown(countdownSeconds);
            --countdownSeconds;
            if (countdownSeconds < 0) {
                //show resend button
                handler.removeCallbacksAndMessages(null);
                view.setResendEnabled(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Holds the last request issued of each kind, so a new request can hand the old one to
     * removeRequestHandler before replacing it.
     */
    private ApiRequestHandler smsRequest, loginRequest;

    public LoginBySmsPresenter(Context context, LoginBySmsView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Removes queued countdown ticks so the Runnable does not call the view after the
        // presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void login(String mobile, String code) {
        // An empty code is rejected with a hint toast before any request is made.
        if (TextUtils.isEmpty(code)) {
            showToast(getContext().getString(R.string.TxtSmsCodeHint));
            return;
        }
        removeRequestHandler(loginRequest);
        loginRequest = UserApiManager.getInstance().loginBySms(mobile, code)
                .setApiRequestCallback(new ApiCallback<UserLoginResp>() {
                    @Override
                    public void onSuccess(UserLoginResp data) {
                        finishLoading();
                        LoginManager.getInstance().onLoginResult(null, data);
                    }

                    @Override
                    public void onFailure(int errcode, String errmsg) {
                        finishLoading();
                    }
                }).go();
        // Loading is shown after go() is called, and both callbacks end it.
        showLoading();
        addRequestHandler(loginRequest);
    }

    public void requestSms(String mobile) {
        // Resetting here means every countdown started by this request begins at 60, even if an
        // earlier countdown stopped short.
        countdownSeconds = 60;
        removeRequestHandler(smsRequest);
        smsRequest = UserApiManager.getInstance()
                .requestSms(mobile)
                .setApiRequestCallback(new ApiCallback<LoginSmsBean>() {

                    @Override
                    public void onSuccess(LoginSmsBean data) {
                        finishLoading();
                        view.setResendEnabled(false);
                        view.showTip(data.getSuccessTitle());
                        // The countdown starts only after the server confirms the SMS. A failure
                        // leaves resend enabled so the user can try again.
                        handler.post(countdownTask);
                    }

                    @Override
                    public void onFailure(int errcode, String errmsg) {
                        finishLoading();
                        view.setResendEnabled(true);
                    }
                }).go();
        addRequestHandler(smsRequest);
    }
}

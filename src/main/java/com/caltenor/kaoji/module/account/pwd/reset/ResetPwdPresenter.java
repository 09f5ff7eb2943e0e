/*
 * Validates and sends password-reset and SMS-code requests for the reset screen. After a code is
 * sent, it runs a once-per-second countdown on a Handler bound to the thread that created the
 * presenter. The countdown task and counter are fields shared by two methods. requestSmsCode
 * resets the counter and starts the task on success, and onDestroy removes all pending callbacks
 * so the task stops with the presenter.
 */
package com.caltenor.kaoji.module.account.pwd.reset;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.action.TextUtil;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Sms;
import com.caltenor.proto.User;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

    private ApiRequestHandler resetRequest;
    private ApiRequestHandler smsRequest;

    public ResetPwdPresenter(Context context, ResetPwdView view) {
        super(context, view);
    }

    /**
     * Spaces are removed from the phone before checking, so "12 34" is sent as "1234". Checks stop
     * at the first failure with a toast, and passwords shorter than six characters are rejected,
     * matching the fragment's button rule.
     */
    public void resetPassword(String phone, String password, String smsCode) {
        phone=TextUtil.removeSpaces(phone);
        if(TextUtils.isEmpty(phone)){
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }
        if(TextUtils.isEmpty(password)||password.length()<6){
            showToast(getContext().getString(R.string.TxtPwdHint));
            return;
        }
        if(TextUtils.isEmpty(smsCode)){
            showToast(getContext().getString(R.string.TxtSmsCodeHint));
            return;
        }
        removeRequestHandler(resetRequest);
        resetRequest= UserApiManager.getInstance().resetPwd(phone,password,smsCode).setApiRequestCallback(new
                ApiCallback<User.ResetUserPhonePwdResp>() {
            @Override
            public void onSuccess(User.ResetUserPhonePwdResp resetUserPhonePwdResp) {
                finishLoading();
                view.onResetSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                finishLoading();
            }
        }).go();
        // Loading is shown after the request is started; both callbacks end it.
        showLoading();
        addRequestHandler(resetRequest);
    }

    public void requestSmsCode(String phone) {
        phone=TextUtil.removeSpaces(phone);
        if(TextUtils.isEmpty(phone)){
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }
        // Resetting the counter here makes each new request count down from 60 again.
        countdown=60;
        removeRequestHandler(smsRequest);
        smsRequest= SmsApiManager.getInstance().fetchSmsCode(phone,2)
                .setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
            @Override
            public void onSuccess(Sms.RequestSmsCodeResp requestSmsCodeResp) {
                view.setResendEnabled(false);
                // The countdown starts only once the server accepts the code request; on failure
                // resend stays available.
                handler.post(countdownTask);
                finishLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                finishLoading();
                view.setResendEnabled(true);
            }
        }).go();
        addRequestHandler(smsRequest);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    private Handler handler=new Handler();
    /**
     * Counts the seconds left; the task reads it before decrementing. Example: starting at 60, the
     * view sees 60, 59 … 1, then 0 (the send label). The counter then reaches -1, callbacks are
     * cleared and resend is re-enabled, about 60 seconds after the first tick.
     */
    private int countdown=60;
    private Runnable countdownTask=new Runnable() {
        @Override
        public void run() {
            view.updateCountdown(countdown);
            countdown--;
            if(countdown<0){
                handler.removeCallbacksAndMessages(null);
                view.setResendEnabled(true);
                return;
            }
            handler.postDelayed(countdownTask, 1000);
        }
    };
}

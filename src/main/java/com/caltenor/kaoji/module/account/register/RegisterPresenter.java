/*
 * Runs the 60-second resend countdown on a Handler bound to the constructing thread's looper, and
 * sends the register and SMS-resend requests. One countdownRunnable ticks once per second from
 * construction. register halts it, and a successful resend restarts it from the reset count. Each
 * removeCallbacksAndMessages(null) call clears every post on this handler, so stopping the
 * countdown also drops anything else queued there.
 */
package com.caltenor.kaoji.module.account.register;

import android.content.Context;
import android.os.Handler;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.UserPhoneRegisterResp;
import com.caltenor.proto.Sms;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private ApiRequestHandler registerRequest;
    private ApiRequestHandler smsRequest;
    private Handler handler = new Handler();
    /**
     * Seconds left. The value is shown before it is decremented, so a run from 60 displays 60 down
     * to 0, which is 61 ticks, before resend is enabled.
     */
    private int countdown = 60;

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            view.showCountdown(countdown);
            countdown--;
            // After 0 is shown the count reaches -1, which ends the loop and re-enables resend
            // instead of posting again.
            if(countdown<0){
                handler.removeCallbacksAndMessages(null);
                view.setLeftTimeEnabled(true);
            }else{
                handler.postDelayed(this,1000);
            }
        }
    };

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public RegisterPresenter(Context context, RegisterView view) {
        super(context, view);
        // The first tick runs on the looper's next pass, so the countdown starts as soon as the
        // presenter exists.
        handler.post(countdownRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the view is not called after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public void register(String phone, String pwd, String smsCode) {
        removeRequestHandler(registerRequest);
        // Registering stops the countdown and shows the plain resend label. Resend stays disabled
        // unless the request fails.
        handler.removeCallbacksAndMessages(null);
        view.setLeftTimeEnabled(false);
        view.showCountdown(0);
        registerRequest = UserApiManager.getInstance().
                requestRegister(phone, pwd, smsCode).setApiRequestCallback(new ApiCallback<UserPhoneRegisterResp>() {
            @Override
            public void onSuccess(UserPhoneRegisterResp response) {
                LoginManager.getInstance().onRegisterResult(null,response);
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
                view.setLeftTimeEnabled(true);
            }
        }).go();
        showLoading();
        addRequestHandler(registerRequest);
    }

    public void requestSmsCode(String phone) {
        // Reset before requesting, so a countdown restarted after success runs the full 60 seconds
        // again.
        countdown=60;
        removeRequestHandler(smsRequest);
        addRequestHandler(smsRequest = SmsApiManager.getInstance().
                fetchSmsCode(phone, 1).setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
            @Override
            public void onSuccess(Sms.RequestSmsCodeResp response) {
                finishLoading();
                handler.post(countdownRunnable);
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
                view.setLeftTimeEnabled(true);
            }
        }).go());
        // Resend is disabled at once so another tap cannot start a second request while this one
        // is pending. Failure re-enables it. Success restarts the countdown, which enables it at
        // the end.
        view.setLeftTimeEnabled(false);
    }
}

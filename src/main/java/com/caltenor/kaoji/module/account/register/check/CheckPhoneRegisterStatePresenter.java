/*
 * Validates the typed number and asks the server whether it can register. If it can, the presenter
 * requests an SMS code and then opens RegisterActivity for that number. The number is stored in
 * phone so the chained SMS callback uses the same value. Loading shown in checkPhone stays up
 * across both requests and ends on any failure, on a refusal, or once the SMS is sent.
 */
package com.caltenor.kaoji.module.account.register.check;

import android.content.Context;
import android.text.TextUtils;

import app.action.TextUtil;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.SmsApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.register.RegisterActivity;
import com.caltenor.proto.Sms;
import com.caltenor.proto.User;

public class CheckPhoneRegisterStatePresenter extends BasePresenter<CheckPhoneRegisterStateView> {

    private ApiRequestHandler checkRequest;

    private ApiRequestHandler smsRequest;
    /**
     * Set only after validation passes, then read by requestSmsCode and its success callback.
     */
    private String phone;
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

    public CheckPhoneRegisterStatePresenter(Context context, CheckPhoneRegisterStateView view) {
        super(context, view);
    }
    /**
     * Called only from a successful check, with phone already set. The next screen opens only
     * after the SMS request succeeds.
     */
    private void requestSmsCode() {
        removeRequestHandler(smsRequest);
        addRequestHandler(smsRequest = SmsApiManager.getInstance().
                fetchSmsCode(phone, 1).setApiRequestCallback(new ApiCallback<Sms.RequestSmsCodeResp>() {
            @Override
            public void onSuccess(Sms.RequestSmsCodeResp response) {
                finishLoading();
                RegisterActivity.startWithRequestType(phone);
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
            }
        }).go());
    }

    public void checkPhone(String number){
        // Spaces are stripped first, so "123 4567" becomes "1234567" and passes: seven characters,
        // all digits.
        String phoneNumber=TextUtil.removeSpaces(number);
        // Rejects fewer than six digits. For example, "12345" shows the hint toast and sends
        // nothing.
        if(TextUtils.isEmpty(phoneNumber)||phoneNumber.length()<6){
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }
        // Non-digits, such as a leading plus sign, also get the hint.
        if(!TextUtils.isDigitsOnly(phoneNumber)){
            showToast(getContext().getString(R.string.TxtPhoneHint));
            return;
        }
        this.phone=phoneNumber;
        showLoading();
        // Replaces the handle of any earlier check with the one for this request.
        removeRequestHandler(checkRequest);
        addRequestHandler(checkRequest = UserApiManager.getInstance().chechPhoneRegisterState(phoneNumber).setApiRequestCallback(new ApiCallback<User.CheckPhoneRegisterStateResp>() {
            @Override
            public void onSuccess(User.CheckPhoneRegisterStateResp response) {
                // A refusal only ends loading here.
                if(response.canRegister){
                    requestSmsCode();
                }else{
                    finishLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
            }
        }).go());
    }
}

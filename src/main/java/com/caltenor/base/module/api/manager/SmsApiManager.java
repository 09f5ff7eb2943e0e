/*
 * Singleton manager for SMS codes. fetchSmsCode asks for a code to be sent to a phone number, and
 * verifySmsCode sends a code back for checking. Both copy their arguments into Sms protocol
 * requests and wrap the service call in a typed ApiRequestHandler. The target value is passed
 * through unchanged in both calls.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.SmsApiService;
import com.caltenor.proto.Sms;

public class SmsApiManager extends BaseApiManager<SmsApiService> {
    private static SmsApiManager ourInstance = new SmsApiManager();

    public static SmsApiManager getInstance() {
        return ourInstance;
    }


    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit().create(SmsApiService.class);
    }

    /**
     * The arguments arrive in the order phone, code, target, but the request fields are filled as
     * phone, target, code. The order of assignment has no effect on the request.
     */
    public ApiRequestHandler<Sms.VerifySmsCodeResp> verifySmsCode(String phoneNumber, String smsCode, int target) {
        Sms.VerifySmsCodeReq verifySmsCodeReq = new Sms.VerifySmsCodeReq();
        verifySmsCodeReq.phoneNumber = phoneNumber;
        verifySmsCodeReq.target = target;
        verifySmsCodeReq.smsCode = smsCode;
        return new ApiRequestHandler<Sms.VerifySmsCodeResp>(mService.verifySmsCode(verifySmsCodeReq));
    }

    /**
     * Only the phone number and target are set here; there is no code field to fill at this step.
     */
    public ApiRequestHandler<Sms.RequestSmsCodeResp> fetchSmsCode(String phoneNumber, int target) {
        Sms.RequestSmsCodeReq requestSMsCodeReq = new Sms.RequestSmsCodeReq();
        requestSMsCodeReq.phoneNumber = phoneNumber;
        requestSMsCodeReq.target = target;
        return new ApiRequestHandler<Sms.RequestSmsCodeResp>(mService.fetchSmsCode(requestSMsCodeReq));
    }
}

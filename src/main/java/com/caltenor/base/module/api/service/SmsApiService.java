/*
 * Declares two endpoints, one that requests an SMS code and one that verifies it. Each uses its
 * own Sms request and response types inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Sms;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SmsApiService {
    @POST("/index/sms/request-sms-code")
    Call<BaseResp<Sms.RequestSmsCodeResp>> fetchSmsCode(@Body Sms.RequestSmsCodeReq req);

    @POST("/index/sms/verify-sms-code")
    Call<BaseResp<Sms.VerifySmsCodeResp>> verifySmsCode(@Body Sms.VerifySmsCodeReq req);

}

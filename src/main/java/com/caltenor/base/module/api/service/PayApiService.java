/*
 * Declares the payment endpoints: a token call and a result call under the price-gap repair path,
 * plus a general token call and a general result check.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.PayResultResp;
import com.caltenor.proto.Pay;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApiService {

    @POST("/index/pay-price-gap/repairpay-token")
    Call<BaseResp<Pay.PayTokenResp>> getExamRepairPayToken(@Body Pay.PayTokenReq req);

    @POST("/index/pay-price-gap/repairpay-result")
    Call<BaseResp<Pay.GetPayResultResp>> checkExamRepairPayResult(@Body Pay.GetPayResultReq req);

    /**
     * Uses the same request and response types as getExamRepairPayToken, so only the path selects
     * which token is issued.
     */
    @POST("/index/supplymentray/pay/get-pay-token")
    Call<BaseResp<Pay.PayTokenResp>> getPayToken(@Body Pay.PayTokenReq req);

    /**
     * Unlike checkExamRepairPayResult, this posts a string-to-Long map and returns the
     * PayResultResp bean instead of a proto type.
     */
    @POST("/index/pay/get-pay-result")
    Call<BaseResp<PayResultResp>> checkPayResult(@Body Map<String, Long> map);
}

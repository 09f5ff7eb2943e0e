/*
 * Declares two Retrofit POST endpoints under other/. Each sends its request as the body and
 * returns a Call for a BaseResp-wrapped response.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Other;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 其他业务Service
 */

public interface OtherApiService {
    @POST("other/get-background")
    Call<BaseResp<Other.FetchBackgroundResp>> fetechMainBlackground(@Body Other.FetchBackgroundReq reqBody);

    @POST("other/getServicePhone")
    Call<BaseResp<Other.FetchServicePhoneResp>> FetchServicePhone(@Body Other.FetchServicePhoneReq reqBody);
}

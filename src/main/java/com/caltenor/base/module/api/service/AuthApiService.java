/*
 * Declares Retrofit endpoints that read an authority status, read its configuration text and
 * submit data, each answered inside a BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.AuthStatusBean;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.BaseResp;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApiService {
    @POST("/index/authority/get-info2")
    Call<BaseResp<AuthStatusBean>> getAuthStatus();

    @POST("/index/authority/config2")
    Call<BaseResp<AuthTextInfo>> getAuthTextInfo();

    /**
     * The body is a free-form Gson JsonObject, so its field names are not checked at compile time.
     */
    @POST("/index/authority/set-info2")
    Call<BaseResp<BaseData>> submit(@Body JsonObject object);
}

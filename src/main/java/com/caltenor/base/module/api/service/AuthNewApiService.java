/*
 * Uses the same three calls and types as AuthApiService, but configuration and submission go to
 * the config3 and set-info3 paths while the status read still uses get-info2.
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

public interface AuthNewApiService {
    @POST("/index/authority/get-info2")
    Call<BaseResp<AuthStatusBean>> getAuthStatus();

    @POST("/index/authority/config3")
    Call<BaseResp<AuthTextInfo>> getAuthTextInfo();

    /**
     * Sent as an untyped JsonObject, so the caller must supply the fields set-info3 expects.
     */
    @POST("/index/authority/set-info3")
    Call<BaseResp<BaseData>> submit(@Body JsonObject object);
}

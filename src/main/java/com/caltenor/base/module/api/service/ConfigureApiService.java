/*
 * Declares endpoints that fetch global configuration and check for an app update. Both paths lack
 * a leading slash, so they resolve against the base URL's path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.proto.Config;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigureApiService {
    /**
     * 获取全局配置
     */
    @POST("common/get-config")
    Call<BaseResp<ConfigResp>> getConfig();

    @POST("config/update-app")
    Call<BaseResp<Config.CheckAppUpdateInfoResp>> checkAppUpdateInfo(@Body Config.CheckAppUpdateInfoReq req);
}

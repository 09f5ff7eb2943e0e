/*
 * Singleton with the same three calls and bean types as AuthApiManager, routed through
 * AuthNewApiService instead. Status and text info are read, and a JsonObject is submitted, each
 * wrapped in an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.AuthNewApiService;
import com.caltenor.kaoji.bean.AuthStatusBean;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.BaseData;
import com.google.gson.JsonObject;

public class AuthNewApiManager extends BaseApiManager<AuthNewApiService> {
    private static AuthNewApiManager ourInstance = new AuthNewApiManager();

    public static AuthNewApiManager getInstance() {
        return ourInstance;
    }

    private AuthNewApiManager() {
    }

    @Override
    protected void initApi() {
        // The service exists only after setApiFactory runs. Calls made earlier dereference a null
        // mService.
        mService = createApi(AuthNewApiService.class);
    }


    public ApiRequestHandler<AuthStatusBean> getAuthStatus() {
        return new ApiRequestHandler<>(mService.getAuthStatus());
    }

    public ApiRequestHandler<AuthTextInfo> getAuthTextInfo() {
        return new ApiRequestHandler<>(mService.getAuthTextInfo());
    }

    public ApiRequestHandler<BaseData> submit(JsonObject jsonObject) {
        return new ApiRequestHandler<>(mService.submit(jsonObject));
    }
}

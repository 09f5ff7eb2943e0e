/*
 * Singleton wrapper over the auth service that reads the auth status and its text info and submits
 * a JSON body, each returned as an ApiRequestHandler. As with the other managers, setApiFactory
 * must run before any call.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.AuthApiService;
import com.caltenor.kaoji.bean.AuthStatusBean;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.BaseData;
import com.google.gson.JsonObject;

public class AuthApiManager extends BaseApiManager<AuthApiService> {
    private static AuthApiManager ourInstance = new AuthApiManager();

    public static AuthApiManager getInstance() {
        return ourInstance;
    }

    private AuthApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(AuthApiService.class);
    }


    public ApiRequestHandler<AuthStatusBean> getAuthStatus() {
        return new ApiRequestHandler<>(mService.getAuthStatus());
    }

    public ApiRequestHandler<AuthTextInfo> getAuthTextInfo() {
        return new ApiRequestHandler<>(mService.getAuthTextInfo());
    }

    /**
     * Passes the caller's JsonObject straight through as the request payload.
     */
    public ApiRequestHandler<BaseData> submit(JsonObject jsonObject) {
        return new ApiRequestHandler<>(mService.submit(jsonObject));
    }
}

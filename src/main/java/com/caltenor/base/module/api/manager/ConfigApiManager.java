/*
 * Singleton that checks for an app update by version code and fetches the app config, each
 * returned as an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ConfigureApiService;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.proto.Config;

/**
 * Extends the raw BaseApiManager and keeps its service in its own mConfigureService field rather
 * than in mService.
 */
public class ConfigApiManager extends BaseApiManager {


    private ConfigureApiService mConfigureService;
    private static ConfigApiManager ourInstance = new ConfigApiManager();

    public static ConfigApiManager getInstance() {
        return ourInstance;
    }

    private ConfigApiManager() {

    }

    @Override
    public void initApi() {
        // Builds the service straight from the factory's Retrofit instead of through createApi. It
        // still depends on setApiFactory having set mApiFactory.
        mConfigureService = mApiFactory.getRetrofit().create(ConfigureApiService.class);
    }

    public ApiRequestHandler<Config.CheckAppUpdateInfoResp> checkAppUpdateInfo(int versionCode) {
        Config.CheckAppUpdateInfoReq req = new Config.CheckAppUpdateInfoReq();
        req.vercode = versionCode;
        // osType is always sent as 1, whatever the caller passes. Only vercode comes from the
        // argument.
        req.osType = 1;
        return new ApiRequestHandler<>(mConfigureService.checkAppUpdateInfo(req));
    }

    public ApiRequestHandler<ConfigResp> getConfig() {
        return new ApiRequestHandler<>(mConfigureService.getConfig());
    }

}

/*
 * Singleton manager with one call. initApi creates the simulate service through createApi, and
 * init wraps that service's parameterless init call in an ApiRequestHandler that returns
 * SimulateConfig.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.SimulateApiService;
import com.caltenor.kaoji.bean.SimulateConfig;

public class SimulateApiManager extends BaseApiManager<SimulateApiService> {
    private static SimulateApiManager ourInstance = new SimulateApiManager();

    public static SimulateApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(SimulateApiService.class);
    }

    /**
     * No request object or body is built for this call.
     */
    public ApiRequestHandler<SimulateConfig> init() {
        return new ApiRequestHandler(mService.init());
    }
}

/*
 * Requests the home tab list through HomeApiService with one fixed parameter and returns it
 * wrapped in an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.HomeApiService;
import com.caltenor.kaoji.bean.HomeTabsBean;

import java.util.HashMap;
import java.util.Map;

public class HomeApiManager extends BaseApiManager<HomeApiService> {

    private static HomeApiManager ourInstance = new HomeApiManager();

    public static HomeApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(HomeApiService.class);
    }

    public ApiRequestHandler<HomeTabsBean> fetchTabs() {
        Map<String, Integer> params = new HashMap<>();
        // hide is always 0; no caller input goes into this map, so every call sends the same
        // parameters.
        params.put("hide", 0);
        return new ApiRequestHandler<>(mService.fetchTabs(params));
    }
}

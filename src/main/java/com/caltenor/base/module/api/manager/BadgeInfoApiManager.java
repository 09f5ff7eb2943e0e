/*
 * Singleton wrapper over the badge-info service with two fetches: a deprecated one that sends a
 * home-position query, and a parameterless one that returns BadgeInfo.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.BadgeInfoApiService;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;

import java.util.HashMap;
import java.util.Map;

public class BadgeInfoApiManager extends BaseApiManager<BadgeInfoApiService> {
    private static BadgeInfoApiManager ourInstance = new BadgeInfoApiManager();

    public static BadgeInfoApiManager getInstance() {
        return ourInstance;
    }

    private Map<String, String> req = new HashMap<>();

    private BadgeInfoApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(BadgeInfoApiService.class);
    }

    @Deprecated
    public ApiRequestHandler<BadgeInfoResp> fetchBadgeInfo() {
        // Builds a fresh map on each call with the position fixed to the home value, so callers
        // cannot pick another position.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("position", Constants.HomePosition.HOME.getValue());
        return new ApiRequestHandler<>(mService.fetchBadgeInfo(queryParams));
    }

    /**
     * Sends no query parameters and yields BadgeInfo rather than BadgeInfoResp.
     */
    public ApiRequestHandler<BadgeInfo> fetchBadgeInfo2() {
        return new ApiRequestHandler<>(mService.fetchBadgeInfo());
    }
}

/*
 * Singleton that wraps the announcement Retrofit service and returns each call as an
 * ApiRequestHandler for the caller to run.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.AnnouncementApiService;
import com.caltenor.kaoji.bean.AnnouncementResp;

public class AnnouncementApiManager extends BaseApiManager<AnnouncementApiService> {

    private static AnnouncementApiManager ourInstance = new AnnouncementApiManager();

    public static AnnouncementApiManager getInstance() {
        return ourInstance;
    }

    private AnnouncementApiManager() {
    }

    /**
     * Runs only from setApiFactory. Until then mService is null, and both fetch methods throw
     * NullPointerException.
     */
    @Override
    protected void initApi() {
        mService = createApi(AnnouncementApiService.class);
    }

    public ApiRequestHandler<AnnouncementResp> fetchAnnouncement() {
        return new ApiRequestHandler<>(mService.fetchAnnouncement());
    }

    /**
     * The response stays an untyped Object, so callers must interpret it themselves.
     */
    public ApiRequestHandler<Object> fetchLatestAlertNotice() {
        return new ApiRequestHandler<>(mService.fetchLatestAlertNotice());
    }
}

/*
 * Singleton wrapper over the banner service that builds an AdvBannerReq for a given position and
 * returns the call as an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.BannerApiService;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.proto.Banner;

public class BannerApiManager extends BaseApiManager<BannerApiService> {
    private static BannerApiManager ourInstance = new BannerApiManager();

    public static BannerApiManager getInstance() {
        return ourInstance;
    }

    private BannerApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(BannerApiService.class);
    }

    public ApiRequestHandler<BannerResp> fetchBanner(int position) {
        // A new request is built on each call, so positions never leak between calls.
        Banner.AdvBannerReq req = new Banner.AdvBannerReq();
        req.position = position;
        return new ApiRequestHandler<>(mService.fetchBannerList(req));
    }
}

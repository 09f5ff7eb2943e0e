/*
 * Singleton wrapper over the concert service with four list fetches: districts, musicians, spies
 * and stories. Each fetch builds its own empty protobuf request and returns the call as an
 * ApiRequestHandler. mService must first be created through setApiFactory.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ConcertApiService;
import com.caltenor.proto.Concert;

public class ConcertApiManager extends BaseApiManager<ConcertApiService> {


    private static ConcertApiManager ourInstance = new ConcertApiManager();

    public static ConcertApiManager getInstance() {
        return ourInstance;
    }

    private ConcertApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(ConcertApiService.class);
    }

    public ApiRequestHandler<Concert.districtListResp> fetchUnlockDistrictList() {
        // The request message is created fresh on each call and sent with no fields set. The same
        // pattern holds for the three fetches below.
        Concert.districtListReq req = new Concert.districtListReq();
        return new ApiRequestHandler<>(mService.fetchUnlockDistrictList(req));
    }

    public ApiRequestHandler<Concert.musicianListResp> fetchUnlockMusicianList() {
        Concert.musicianListReq req = new Concert.musicianListReq();
        return new ApiRequestHandler<>(mService.fetchUnlockMusicianList(req));
    }

    public ApiRequestHandler<Concert.spyListResp> fetchUnlockSpyList() {
        Concert.spyListReq req = new Concert.spyListReq();
        return new ApiRequestHandler<>(mService.fetchUnlockSpyList(req));
    }

    public ApiRequestHandler<Concert.storyListResp> fetchUnlockStoryList() {
        Concert.storyListReq req = new Concert.storyListReq();
        return new ApiRequestHandler<>(mService.fetchUnlockStoryList(req));
    }
}

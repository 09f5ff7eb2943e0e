package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ConcertApiService;
import com.caltenor.proto.Concert;

/**
 * Singleton; usable only after setApiFactory has run initApi to create mService.
 */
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

    /**
     * Each unlock-list call sends a freshly built request with no fields set, so the server
     * receives default values only.
     */
    public ApiRequestHandler<Concert.districtListResp> fetchUnlockDistrictList() {
        Concert.districtListReq req = new Concert.districtListReq();
        ApiRequestHandler<Concert.districtListResp> handler = new ApiRequestHandler<>(mService.fetchUnlockDistrictList(req));
        return handler;
    }

    /**
     * Same pattern: an empty request per call.
     */
    public ApiRequestHandler<Concert.musicianListResp> fetchUnlockMusicianList() {
        Concert.musicianListReq req = new Concert.musicianListReq();
        ApiRequestHandler<Concert.musicianListResp> handler = new ApiRequestHandler<>(mService.fetchUnlockMusicianList(req));
        return handler;
    }

    /**
     * Same pattern: an empty request per call.
     */
    public ApiRequestHandler<Concert.spyListResp> fetchUnlockSpyList() {
        Concert.spyListReq req = new Concert.spyListReq();
        ApiRequestHandler<Concert.spyListResp> handler = new ApiRequestHandler<>(mService.fetchUnlockSpyList(req));
        return handler;
    }

    public ApiRequestHandler<Concert.storyListResp> fetchUnlockStoryList() {
        Concert.storyListReq req = new Concert.storyListReq();
        ApiRequestHandler<Concert.storyListResp> handler = new ApiRequestHandler<>(mService.fetchUnlockStoryList(req));
        return handler;
    }
}

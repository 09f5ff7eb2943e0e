/*
 * Fetches the gift list through GiftApiService and returns the call wrapped in an
 * ApiRequestHandler, using one eagerly created instance.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.GiftApiService;
import com.caltenor.proto.Gift;

public class GiftApiManager extends BaseApiManager<GiftApiService> {

    private static GiftApiManager ourInstance = new GiftApiManager();

    public static GiftApiManager getInstance() {
        return ourInstance;
    }

    private GiftApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(GiftApiService.class);
    }

    /**
     * 奖励列表
     *
     * @return
     */
    public ApiRequestHandler<Gift.fetchGiftListResp> fetchGiftList() {
        // The request is sent without setting any field.
        Gift.fetchGiftListReq req = new Gift.fetchGiftListReq();
        return new ApiRequestHandler<>(mService.fetchGiftList(req));
    }
}

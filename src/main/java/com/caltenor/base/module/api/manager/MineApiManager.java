/*
 * Fetches the user's own page data from MineApiService as a MineBean, wrapped in an
 * ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.MineApiService;
import com.caltenor.kaoji.bean.MineBean;

public class MineApiManager extends BaseApiManager<MineApiService> {

    private static MineApiManager ourInstance = new MineApiManager();

    public static MineApiManager getInstance() {
        return ourInstance;
    }

    /**
     * Private, so only the static instance exists.
     */
    private MineApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(MineApiService.class);
    }

    public ApiRequestHandler<MineBean> getMine() {
        return new ApiRequestHandler<>(mService.getMine());
    }
}

/*
 * Wraps the argument-free init call of KaojiApiService, which returns a KaojiBean.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.KaojiApiService;
import com.caltenor.kaoji.bean.KaojiBean;

public class KaojiApiManager extends BaseApiManager<KaojiApiService> {

    private static KaojiApiManager ourInstance = new KaojiApiManager();

    public static KaojiApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(KaojiApiService.class);
    }

    public ApiRequestHandler<KaojiBean> init(){
        // Takes no arguments; each call builds a new handler.
        return new ApiRequestHandler<>(mService.init());
    }
}

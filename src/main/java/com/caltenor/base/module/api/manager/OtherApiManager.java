/*
 * Builds request objects for two miscellaneous endpoints and wraps each Retrofit Call from the
 * service in an ApiRequestHandler. Everything runs through one eagerly created instance, whose
 * service initApi gets from createApi.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.OtherApiService;
import com.caltenor.proto.Other;

/**
 * 其他API
 */

public class OtherApiManager extends BaseApiManager<OtherApiService> {
    private static OtherApiManager ourInstance = new OtherApiManager();

    public static OtherApiManager getInstance() {
        return ourInstance;
    }

    private OtherApiManager() {

    }

    @Override
    protected void initApi() {
        mService = createApi(OtherApiService.class);
    }


    /**
     * The type argument goes onto the request unchanged, with no range check.
     */
    public ApiRequestHandler<Other.FetchBackgroundResp> FetchMainBackground(int type){
        Other.FetchBackgroundReq req=new Other.FetchBackgroundReq();
        req.type=type;
        return new ApiRequestHandler<>(
                mService.fetechMainBlackground(req));
    }

    /**
     * The request has no fields, so only the endpoint decides the result.
     */
    public ApiRequestHandler<Other.FetchServicePhoneResp> FetchServicePhone(){
        Other.FetchServicePhoneReq req=new Other.FetchServicePhoneReq();
        return new ApiRequestHandler<>(
                mService.FetchServicePhone(req));
    }
}

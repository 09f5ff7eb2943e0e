/*
 * Singleton wrapper around the area service that builds an area-list protobuf request and returns
 * it as an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.AreaApiService;
import com.caltenor.proto.Area;

public class AreaApiManager extends BaseApiManager<AreaApiService> {


    private static AreaApiManager ourInstance = new AreaApiManager();

    public static AreaApiManager getInstance() {
        return ourInstance;
    }

    private AreaApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(AreaApiService.class);
    }

    public ApiRequestHandler<Area.AreaListReqResp> fetechAreaList(int parentId, int classId_) {
        Area.AreaListReq req = new Area.AreaListReq();
        req.parentId = parentId;
        // Passing -1 leaves classId_ unset on the request, so only parentId is filled in. For
        // example, (5, -1) sends parentId 5 alone.
        if (classId_ != -1) {
            req.classId_ = classId_;
        }
        return new ApiRequestHandler<>(mService.fetechAreaList(req));
    }
}

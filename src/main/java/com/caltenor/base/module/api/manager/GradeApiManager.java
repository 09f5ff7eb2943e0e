/*
 * Fetches the grade list for one cid through GradeApiService and returns the call wrapped in an
 * ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.GradeApiService;
import com.caltenor.proto.Grade;

public class GradeApiManager extends BaseApiManager<GradeApiService> {

    private static GradeApiManager ourInstance = new GradeApiManager();

    public static GradeApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = createApi(GradeApiService.class);
    }

    /**获取年纪列表
     * @param cid 课程ID
     * @return
     */
    public ApiRequestHandler<Grade.FetchGradeListResp> fetchGradeList(int cid) {
        Grade.FetchGradeListReq req = new Grade.FetchGradeListReq();
        // cid is copied into the request as given; no range check is made, so zero is sent as
        // zero.
        req.cid = cid;
        return new ApiRequestHandler<>(mService.fetchGradeList(req));
    }

}

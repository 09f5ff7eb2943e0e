/*
 * Fetches the institution list through InstitutionApiService and returns the call wrapped in an
 * ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.InstitutionApiService;
import com.caltenor.proto.Institution;

public class InstitutionApiManager extends BaseApiManager<InstitutionApiService> {

    private static InstitutionApiManager ourInstance = new InstitutionApiManager();

    public static InstitutionApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        // Builds the service with getRetrofit().create directly, instead of createApi as most
        // managers here do.
        mService = getRetrofit().create(InstitutionApiService.class);
    }

    /**
     * 获取机构列表
     */
    public ApiRequestHandler<Institution.FetchInstitutionListResp> fetchInstitutionList() {
        // Sent with no fields set.
        Institution.FetchInstitutionListReq req = new Institution.FetchInstitutionListReq();
        return new ApiRequestHandler<>(mService.fetchInstitutionList(req));
    }
}

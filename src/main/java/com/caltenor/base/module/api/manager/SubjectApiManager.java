/*
 * Singleton manager with one request. initApi builds the subject service from the factory's
 * Retrofit instance, and fetchSubjectList sends a Subject list request and wraps the call in a
 * typed ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.SubjectApiService;
import com.caltenor.proto.Subject;

public class SubjectApiManager extends BaseApiManager<SubjectApiService> {
    private static SubjectApiManager ourInstance = new SubjectApiManager();

    public static SubjectApiManager getInstance() {
        return ourInstance;
    }


    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit().create(SubjectApiService.class);
    }

    /**
     * The request object is created with none of its fields assigned.
     */
    public ApiRequestHandler<Subject.FetchSubjectListResp> fetchSubjectList(int type) {
        Subject.FetchSubjectListReq fetchSubjectListReq = new Subject.FetchSubjectListReq();
        return new ApiRequestHandler<Subject.FetchSubjectListResp>(mService.fetchSubjectList(fetchSubjectListReq));
    }
}

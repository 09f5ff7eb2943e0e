/*
 * Declares a single Retrofit POST that fetches the subject list, with the Subject response wrapped
 * in BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Subject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubjectApiService {

    @POST("/index/subject/get-subject-list")
    Call<BaseResp<Subject.FetchSubjectListResp>> fetchSubjectList(@Body Subject.FetchSubjectListReq req);
}

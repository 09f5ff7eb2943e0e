/*
 * Declares a single endpoint that posts an Institution.FetchInstitutionListReq and returns the
 * institution list inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Institution;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InstitutionApiService {
    @POST("/index/institution/get-institution-list")
    Call<BaseResp<Institution.FetchInstitutionListResp>> fetchInstitutionList(@Body Institution.FetchInstitutionListReq req);
}

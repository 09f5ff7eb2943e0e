/*
 * Declares a single endpoint that posts a Grade.FetchGradeListReq and returns the grade list
 * inside BaseResp from a host-root path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Grade;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GradeApiService {

    @POST("/index/grade/get-grade-list")
    Call<BaseResp<Grade.FetchGradeListResp>> fetchGradeList(@Body Grade.FetchGradeListReq req);
}

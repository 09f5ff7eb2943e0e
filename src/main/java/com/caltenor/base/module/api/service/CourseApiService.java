/*
 * Declares one body-less POST that returns course detail; calling init only builds the Retrofit
 * Call.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.CourseDetail;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CourseApiService {

    @POST("/beikao/course/detail")
    Call<BaseResp<CourseDetail>> init();

}

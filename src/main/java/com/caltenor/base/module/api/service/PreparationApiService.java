/*
 * Declares two endpoints: a course list whose body is a raw OkHttp RequestBody the caller must
 * build, and a body-less banner fetch.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.Preparation;
import com.caltenor.kaoji.bean.PreparationBanner;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreparationApiService {

    @POST("/beikao/course/list")
    Call<BaseResp<Preparation>> init(@Body RequestBody requestBody);

    /**
     * 备考banner
     */
    @POST("/beikao/banners")
    Call<BaseResp<PreparationBanner>> banner();

}

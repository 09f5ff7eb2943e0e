/*
 * Declares a single endpoint that posts a Banner.AdvBannerReq and receives the banner list as
 * BannerResp inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Banner;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerApiService {
    @POST("/index/banner/banner-list")
    Call<BaseResp<BannerResp>> fetchBannerList(@Body Banner.AdvBannerReq req);

}

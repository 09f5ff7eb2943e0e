/*
 * Declares three Retrofit POSTs for danmaku services: fetching a demo, listing service items and
 * activating a free service. All of them send Service request messages and receive Service
 * responses inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoDanmakuService {

    @POST("service/get-danmaku-demo")
    Call<BaseResp<Service.freeDanmakuDemoResp>> fetchVideoDanmakuDemo(@Body Service.freeDanmakuDemoReq req);

    @POST("service/service-list")
    Call<BaseResp<Service.ServiceListResp>> fetchVideoDanmakuItemList(@Body Service.ServiceListReq req);

    @POST("service/get-free")
    Call<BaseResp<Service.freeServiceResp>> activeFreeDanmakuService(@Body Service.freeServiceReq req);
}

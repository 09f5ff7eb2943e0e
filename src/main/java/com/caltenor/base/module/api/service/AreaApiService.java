/*
 * Declares a single POST endpoint that sends an Area.AreaListReq as the request body and returns
 * the region list wrapped in BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Area;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AreaApiService {

    /**
     * 获取地区列表
     */
    @POST("/index/area/area-list")
    Call<BaseResp<Area.AreaListReqResp>> fetechAreaList(@Body Area.AreaListReq req);
}

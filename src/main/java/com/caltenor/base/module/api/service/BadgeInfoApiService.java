/*
 * Declares two overloads named fetchBadgeInfo. The no-argument one posts to badge-info2 and yields
 * BadgeInfo, while the deprecated one posts a string map to badge-info and yields BadgeInfoResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;
import com.caltenor.kaoji.bean.BaseResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BadgeInfoApiService {
    @POST("/index/alert/badge-info2")
    Call<BaseResp<BadgeInfo>> fetchBadgeInfo();

    @Deprecated
    @POST("/index/alert/badge-info")
    Call<BaseResp<BadgeInfoResp>> fetchBadgeInfo(@Body Map<String, String> req);
}

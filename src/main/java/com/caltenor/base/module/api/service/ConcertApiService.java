/*
 * Declares endpoints that list unlocked concert resources, namely districts, musicians, spies and
 * stories. Each uses its own request and response types from Concert.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Concert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConcertApiService {
    /**
     * 获取已解锁地方城市列表
     */
    @POST("concert/resource/district-list")
    Call<BaseResp<Concert.districtListResp>> fetchUnlockDistrictList(@Body Concert.districtListReq req);

    /**
     * 获取已解锁乐手列表
     */
    @POST("concert/resource/musician-list")
    Call<BaseResp<Concert.musicianListResp>> fetchUnlockMusicianList(@Body Concert.musicianListReq req);

    /**
     * 获取已解锁的spy列表
     */
    @POST("concert/resource/spy-list")
    Call<BaseResp<Concert.spyListResp>> fetchUnlockSpyList(@Body Concert.spyListReq req);

    /**
     * 获取已解锁的故事列表
     */
    @POST("concert/resource/story-list")
    Call<BaseResp<Concert.storyListResp>> fetchUnlockStoryList(@Body Concert.storyListReq req);
}

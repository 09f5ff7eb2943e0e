/*
 * Declares two body-less Retrofit POST endpoints: one for the latest announcement and one for the
 * latest alert notice, whose payload is left untyped as Object.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.AnnouncementResp;
import com.caltenor.kaoji.bean.BaseResp;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AnnouncementApiService {

    @POST("/index/notice/latest-announcement")
    Call<BaseResp<AnnouncementResp>> fetchAnnouncement();

    @POST("/index/notice/latest-alert-notice")
    Call<BaseResp<Object>> fetchLatestAlertNotice();
}

/*
 * Declares Retrofit endpoints for columns, their terms, term audio and term messages. Each method
 * takes a StuColumn request message as the POST body and yields the matching StuColumn response
 * wrapped in BaseResp. Every path here lacks a leading slash, so Retrofit resolves it against the
 * full base URL, path included, unlike the slash-prefixed paths in sibling services.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.StuColumn;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method only builds a Call, and nothing is sent until execute or enqueue runs. A Call runs
 * once, so a retry needs clone. fetchColumnTermInfo and fetchTermInfo post the same request type
 * to the same path.
 */
public interface StuColumnApiService {

//    专栏列表获取
    @POST("column/get-list")
    Call<BaseResp<StuColumn.fetchStuColumnListResp>> fetchColumnList(@Body StuColumn.fetchStuColumnListReq req);

//    已购课程获取
    @POST("column/my-list")
    Call<BaseResp<StuColumn.fetchMyStuColumnListResp>> fetchMyLession(@Body StuColumn.fetchMyStuColumnListReq req);

//    专栏课程详情获取
    @POST("column/get-info")
    Call<BaseResp<StuColumn.fetchStuColumnInfoResp>> fetchColumnInfo(@Body StuColumn.fetchStuColumnInfoReq req);

//    兑换课程
    @POST("column/exchange")
    Call<BaseResp<StuColumn.exchangeStuColumnResp>> exchange(@Body StuColumn.exchangeStuColumnReq req);

//    可学习期列表获取
    @POST("column-term/get-list")
    Call<BaseResp<StuColumn.fetchStuColumnTermListResp>> fetchColumnTermList(@Body StuColumn.fetchStuColumnTermListReq req);

//    可学习期信息获取
    @POST("column-term/get-info")
    Call<BaseResp<StuColumn.fetchStuColumnTermInfoResp>> fetchColumnTermInfo(@Body StuColumn.fetchStuColumnTermInfoReq req);

//    期音频 信息获取
    @POST("column-term/get-info")
    Call<BaseResp<StuColumn.fetchStuColumnTermInfoResp>> fetchTermInfo(@Body StuColumn.fetchStuColumnTermInfoReq req);

//    期音频上报
    @POST("column-term/played-audio")
    Call<BaseResp<StuColumn.playedStuColumnTermAudioResp>> playedAudio(@Body StuColumn.playedStuColumnTermAudioReq req);

//    期音频留言列表获取
    @POST("column-term/msg-list")
    Call<BaseResp<StuColumn.fetchStuColumnTermMsgLIstResp>> fetchTermMsgs(@Body StuColumn.fetchStuColumnTermMsgLIstReq req);

//    期音频留言点赞
    @POST("column-term/msg-like")
    Call<BaseResp<StuColumn.likeStuColumnTermMsgResp>> likeTermMsg(@Body StuColumn.likeStuColumnTermMsgReq req);

//    期音频留言发表
    @POST("column-term/add-msg")
    Call<BaseResp<StuColumn.addStuColumnTermMsgResp>> sendTermMsg(@Body StuColumn.addStuColumnTermMsgReq req);
}

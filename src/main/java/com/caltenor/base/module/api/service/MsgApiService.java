/*
 * Declares a single endpoint for the notice list. The parameter is named pageNo, but the caller
 * sets the map's string keys and integer values.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.MessageResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MsgApiService {

    @POST("/index/notice/get-list")
    Call<BaseResp<MessageResp>> getMsgList(@Body Map<String, Integer> pageNo);
}

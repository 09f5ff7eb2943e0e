/*
 * Declares a single endpoint that fetches the gift list. Its relative path resolves against the
 * base URL's path, not the host root.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Gift;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftApiService {

    @POST("gift/getGiftList")
    Call<BaseResp<Gift.fetchGiftListResp>> fetchGiftList(@Body Gift.fetchGiftListReq req);

}

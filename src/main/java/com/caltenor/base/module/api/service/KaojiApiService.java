/*
 * Declares one body-less POST that returns KaojiBean. Calling init only builds the Retrofit Call,
 * which sends nothing until it is executed or enqueued.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.KaojiBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface KaojiApiService {

    @POST("/index/user/kaoji")
    Call<BaseResp<KaojiBean>> init();

}

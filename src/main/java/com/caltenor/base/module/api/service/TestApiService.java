/*
 * Declares two bodyless Retrofit POSTs under admin paths, both answered with a TestActionContainer
 * wrapped in BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.TestActionContainer;

import retrofit2.Call;
import retrofit2.http.POST;

public interface TestApiService {

    @POST("admin/action/check")
    Call<BaseResp<TestActionContainer>> actionCheck();

    @POST("admin/ret/test")
    Call<BaseResp<TestActionContainer>> retTest();
}

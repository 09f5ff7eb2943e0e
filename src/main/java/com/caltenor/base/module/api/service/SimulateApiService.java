/*
 * Declares one body-less POST that returns SimulateConfig; calling init only builds the Retrofit
 * Call.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.SimulateConfig;

import retrofit2.Call;
import retrofit2.http.POST;

public interface SimulateApiService {

    @POST("/index/exam/simulate/config")
    Call<BaseResp<SimulateConfig>> init();

}

/*
 * Declares a single endpoint that fetches the home tabs by posting a map of string keys to integer
 * values as the request body.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.HomeTabsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApiService {

    /**
     * 首页Tabs
     */
    @POST("/index/home/tabs")
    Call<BaseResp<HomeTabsBean>> fetchTabs(@Body Map<String, Integer> types);

}

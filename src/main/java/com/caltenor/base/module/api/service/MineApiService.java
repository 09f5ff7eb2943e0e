/*
 * Declares one body-less POST whose query parameter withMultiInputAction=true is fixed in the
 * path, so every call sends it.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.MineBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface MineApiService {

    @POST("/index/user/mine2?withMultiInputAction=true")
    Call<BaseResp<MineBean>> getMine();

}

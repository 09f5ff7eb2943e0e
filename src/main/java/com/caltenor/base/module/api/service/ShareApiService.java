/*
 * Declares two endpoints, one that fetches share info and one that reports a share. Their relative
 * paths resolve against the base URL's path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Share;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareApiService {
    @POST("share/share-info")
    Call<BaseResp<Share.ShareInfoResp>> requestShareInfo(@Body Share.ShareInfoReq req);

    @POST("share/share-report")
    Call<BaseResp<Share.ShareReportResp>> requestReportShare(@Body Share.ShareReportReq req);
}

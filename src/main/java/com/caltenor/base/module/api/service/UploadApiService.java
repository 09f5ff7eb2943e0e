/*
 * Declares one Retrofit POST that requests an upload token, sending and receiving FileUpload
 * messages wrapped in BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.FileUpload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadApiService {

    @POST("/index/upload/token")
    Call<BaseResp<FileUpload.uploadTokenResp>> requestUploadToken(@Body FileUpload.uploadTokenReq req);
}

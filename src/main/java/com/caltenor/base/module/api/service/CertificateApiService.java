/*
 * Declares three body-less POST endpoints for certificate data: the current info, the
 * configuration and a confirm call. Each returns its own bean inside BaseResp.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.CertificateConfigBean;
import com.caltenor.kaoji.bean.CertificateConfirm;
import com.caltenor.kaoji.bean.CertificateInfoBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CertificateApiService {

    @POST("/index/certificate/get-info")
    Call<BaseResp<CertificateInfoBean>> getInfo();

    @POST("/index/certificate/config")
    Call<BaseResp<CertificateConfigBean>> getConfig();

    @POST("/index/certificate/confirm")
    Call<BaseResp<CertificateConfirm>> confirm();
}

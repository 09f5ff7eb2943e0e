/*
 * Singleton wrapper over the certificate service that fetches the certificate info and its config
 * and sends a confirmation, each returned as an ApiRequestHandler that the caller runs.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.CertificateApiService;
import com.caltenor.kaoji.bean.CertificateConfigBean;
import com.caltenor.kaoji.bean.CertificateConfirm;
import com.caltenor.kaoji.bean.CertificateInfoBean;

public class CertificateApiManager extends BaseApiManager<CertificateApiService> {
    private static CertificateApiManager ourInstance = new CertificateApiManager();

    public static CertificateApiManager getInstance() {
        return ourInstance;
    }

    private CertificateApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(CertificateApiService.class);
    }

    public ApiRequestHandler<CertificateInfoBean> getInfo() {
        return new ApiRequestHandler<>(mService.getInfo());
    }

    public ApiRequestHandler<CertificateConfigBean> getConfig() {
        return new ApiRequestHandler<>(mService.getConfig());
    }

    /**
     * Takes no arguments, so the confirmation carries nothing from the caller beyond what the
     * service call itself adds.
     */
    public ApiRequestHandler<CertificateConfirm> confirm() {
        return new ApiRequestHandler<>(mService.confirm());
    }

}

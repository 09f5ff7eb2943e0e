package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.CertificateApiService;
import com.caltenor.kaoji.bean.CertificateConfigBean;
import com.caltenor.kaoji.bean.CertificateConfirm;
import com.caltenor.kaoji.bean.CertificateInfoBean;

/**
 * Singleton; every call builds a new handler and keeps no state between calls.
 */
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
        ApiRequestHandler<CertificateInfoBean> apiRequestHandler = new ApiRequestHandler<>(mService.getInfo());
        return apiRequestHandler;
    }

    public ApiRequestHandler<CertificateConfigBean> getConfig() {
        ApiRequestHandler<CertificateConfigBean> apiRequestHandler = new ApiRequestHandler<>(mService.getConfig());
        return apiRequestHandler;
    }

    /**
     * Sends no parameters; everything the server needs must come from the request context.
     */
    public ApiRequestHandler<CertificateConfirm> confirm() {
        ApiRequestHandler<CertificateConfirm> apiRequestHandler = new ApiRequestHandler<>(mService.confirm());
        return apiRequestHandler;
    }

}

/*
 * Singleton manager that requests an upload token. initApi builds the upload service from the
 * factory's Retrofit instance, and requestUploadToken wraps the call in an ApiRequestHandler. The
 * private constructor leaves getInstance as the only access.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.UploadApiService;
import com.caltenor.proto.FileUpload;

public class UploadPicApiManager extends BaseApiManager<UploadApiService> {
    private static UploadPicApiManager ourInstance = new UploadPicApiManager();

    public static UploadPicApiManager getInstance() {
        return ourInstance;
    }

    private UploadPicApiManager() {
    }

    @Override
    public void initApi() {
        mService = mApiFactory.getRetrofit().create(UploadApiService.class);
    }

    /**
     * The type argument is sent as the request's fileType field.
     */
    public ApiRequestHandler<FileUpload.uploadTokenResp> requestUploadToken(int type) {
        FileUpload.uploadTokenReq getUploadTokenReq = new FileUpload.uploadTokenReq();
        getUploadTokenReq.fileType = type;
        return new ApiRequestHandler<FileUpload.uploadTokenResp>(mService.requestUploadToken(getUploadTokenReq));
    }
}

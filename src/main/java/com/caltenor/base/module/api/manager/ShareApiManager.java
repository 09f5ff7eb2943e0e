/*
 * Singleton manager for share requests. initApi builds the service directly from the factory's
 * Retrofit instance. The two public methods copy their arguments into Share protocol request
 * objects and wrap each service call in an ApiRequestHandler. The private constructor leaves
 * getInstance as the only way to reach the instance.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ShareApiService;
import com.caltenor.proto.Share;

public class ShareApiManager extends BaseApiManager<ShareApiService> {
    private static ShareApiManager ourInstance = new ShareApiManager();

    public static ShareApiManager getInstance() {
        return ourInstance;
    }

    private ShareApiManager() {
    }

    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit().create(ShareApiService.class);
    }

    /**
     * Asks for share info for one share point. extraParam is copied as given, null included.
     */
    public ApiRequestHandler<Share.ShareInfoResp> requestShareInfo(int sharePoint, String extraParam) {
        Share.ShareInfoReq shareInfoReq = new Share.ShareInfoReq();
        shareInfoReq.sharePoint = sharePoint;
        shareInfoReq.extraParam = extraParam;
        return new ApiRequestHandler(mService.requestShareInfo(shareInfoReq));
    }

    /**
     * Reports a share to the server. The request carries the share point, the target's id and a
     * platform code that the caller picks.
     */
    public ApiRequestHandler<Share.ShareReportResp> requestReportShareInfo(int sharePoint, String targetId, int platform) {
        Share.ShareReportReq shareReportReq = new Share.ShareReportReq();
        shareReportReq.targetId = targetId;
        shareReportReq.platform = platform;
        shareReportReq.sharePoint = sharePoint;
        return new ApiRequestHandler(mService.requestReportShare(shareReportReq));
    }

}

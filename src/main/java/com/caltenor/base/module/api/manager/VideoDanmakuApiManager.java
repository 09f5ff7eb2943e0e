/*
 * Exposes three video danmaku server calls through one shared instance, each wrapping a Retrofit
 * call from VideoDanmakuService in an ApiRequestHandler and returning it. initApi builds the
 * service proxy from the factory's Retrofit instance into the inherited mService. Every request
 * method reads mService, so those methods depend on initApi having run first.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.VideoDanmakuService;
import com.caltenor.proto.Service;

public class VideoDanmakuApiManager extends BaseApiManager<VideoDanmakuService> {

    /**
     * Created eagerly when the class loads, and the private constructor prevents any other
     * instance.
     */
    private static VideoDanmakuApiManager ourInstance = new VideoDanmakuApiManager();

    private VideoDanmakuApiManager() {
    }

    public static VideoDanmakuApiManager getInstance() {
        return ourInstance;
    }

    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit().create(VideoDanmakuService.class);
    }

    /**
     * 1. 激活免费服务
     */
    public ApiRequestHandler<Service.freeServiceResp> activeFreeDanmakuService() {
        // Each request object is sent with no fields set.
        Service.freeServiceReq req = new Service.freeServiceReq();
        return new ApiRequestHandler<>(mService.activeFreeDanmakuService(req));
    }

    /**
     * 2. 视频弹幕示例
     */
    public ApiRequestHandler<Service.freeDanmakuDemoResp> fetchVideoDanmakuDemo() {
        Service.freeDanmakuDemoReq req = new Service.freeDanmakuDemoReq();
        return new ApiRequestHandler<>(mService.fetchVideoDanmakuDemo(req));
    }

    /**
     * 3. 视频弹幕列表
     */
    public ApiRequestHandler<Service.ServiceListResp> fetchVideoDanmakuItemList() {
        Service.ServiceListReq req = new Service.ServiceListReq();
        return new ApiRequestHandler<>(mService.fetchVideoDanmakuItemList(req));
    }
}

/*
 * Exposes three argument-free HelpApiService calls, each returned wrapped in an ApiRequestHandler
 * through one shared instance.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.HelpApiService;
import com.caltenor.kaoji.bean.CustomerResp;
import com.caltenor.kaoji.bean.HelpResp;
import com.caltenor.kaoji.bean.WeChatHelper;

public class HelpApiManager extends BaseApiManager<HelpApiService> {

    private static HelpApiManager ourInstance = new HelpApiManager();

    public static HelpApiManager getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor; getInstance is the only way to reach the manager.
     */
    private HelpApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(HelpApiService.class);
    }


    public ApiRequestHandler<CustomerResp> init() {
        // No request data is sent; the response type CustomerResp is the same one
        // ExamApiManager.examTicket returns.
        return new ApiRequestHandler<>(mService.init());
    }


    public ApiRequestHandler<HelpResp> helpinit() {
        // Maps to the service's helpInit method; the local name differs only in letter case.
        return new ApiRequestHandler<>(mService.helpInit());
    }

    public ApiRequestHandler<WeChatHelper> reqquestServiceWeChat() {
        // Takes no arguments and returns a WeChatHelper response.
        return new ApiRequestHandler<>(mService.reqquestServiceWeChat());
    }
}

/*
 * Wraps three argument-free OrderApiService calls, for refund checking, order detail and order
 * tabs, each returned inside an ApiRequestHandler.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.OrderApiService;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.caltenor.kaoji.bean.OrderTabsBean;
import com.caltenor.kaoji.bean.RefundResp;

public class OrderApiManager extends BaseApiManager<OrderApiService> {

    private static OrderApiManager ourInstance = new OrderApiManager();

    public static OrderApiManager getInstance() {
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only entry point.
     */
    private OrderApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(OrderApiService.class);
    }

    /**
     * Takes no id, unlike ExamApiManager.checkRefund, which sends examId but expects the same
     * RefundResp type.
     */
    public ApiRequestHandler<RefundResp> checkRefund() {
        return new ApiRequestHandler<>(mService.checkRefund());
    }

    public ApiRequestHandler<OrderDetailBean> getOrderDetail() {
        return new ApiRequestHandler<>(mService.getOrderDetail());
    }

    /**
     * No parameters are sent; each call wraps a new service call.
     */
    public ApiRequestHandler<OrderTabsBean> getTabs() {
        return new ApiRequestHandler<>(mService.getTabs());
    }
}

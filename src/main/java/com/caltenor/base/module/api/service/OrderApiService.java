/*
 * Declares three body-less endpoints for orders: tabs, order detail and a refund check.
 * ExamApiService.checkRefund returns the same RefundResp but posts a Long map to a different path.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.caltenor.kaoji.bean.OrderTabsBean;
import com.caltenor.kaoji.bean.RefundResp;

import retrofit2.Call;
import retrofit2.http.POST;

public interface OrderApiService {

    @POST("/index/economy/order/tabs")
    Call<BaseResp<OrderTabsBean>> getTabs();

    @POST("/index/economy/order/detail")
    Call<BaseResp<OrderDetailBean>> getOrderDetail();


    @POST("/index/economy/order/check-refund")
    Call<BaseResp<RefundResp>> checkRefund();

}

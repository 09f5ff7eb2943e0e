/*
 * Declares three body-less endpoints for help: the help page configuration, customer-service
 * contact info, and a customer-service WeChat contact.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.kaoji.bean.CustomerResp;
import com.caltenor.kaoji.bean.HelpResp;
import com.caltenor.kaoji.bean.WeChatHelper;

import retrofit2.Call;
import retrofit2.http.POST;

public interface HelpApiService {

    /**
     * Returns HelpResp, while init below returns CustomerResp, the same type
     * ExamApiService.examTicket returns.
     */
    @POST("/index/help/get-config")
    Call<BaseResp<HelpResp>> helpInit();

    /**
     * 获取考级联系客服
     */
    @POST("/index/help/contact-customer-service")
    Call<BaseResp<CustomerResp>> init();

    /**
     * 请求客服微信
     */
    @POST("/index/customer/service/wechat")
    Call<BaseResp<WeChatHelper>> reqquestServiceWeChat();

}

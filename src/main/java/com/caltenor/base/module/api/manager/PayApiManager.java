/*
 * Builds payment token requests and payment status checks on PayApiService. The token methods
 * differ in the targetType they send and in the endpoint they call. checkPayStatus reads a map
 * that setCheckPayStatusParams fills, so the two calls must happen in that order.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.PayApiService;
import com.caltenor.kaoji.bean.PayResultResp;
import com.caltenor.proto.Pay;

import java.util.HashMap;
import java.util.Map;

public class PayApiManager extends BaseApiManager<PayApiService> {

    private static PayApiManager ourInstance = new PayApiManager();

    public static PayApiManager getInstance() {
        return ourInstance;
    }

    /**
     * Shared by every checkPayStatus call and starting empty; values stay until
     * setCheckPayStatusParams overwrites them.
     */
    private Map<String,Long> checkPayStatusParams = new HashMap<>();

    private PayApiManager() {
    }

    @Override
    protected void initApi() {
        // Like ExamApiManager, this creates the service through mApiFactory's Retrofit instead of
        // createApi.
        mService = mApiFactory.getRetrofit().create(PayApiService.class);
    }



    public ApiRequestHandler<Pay.PayTokenResp> requestChargeToken(int channelType, String tranId) {
        Pay.PayTokenReq req = new Pay.PayTokenReq();
        req.channel = channelType;
        // targetType is always 1 in this overload; use the three-argument form to send another
        // value.
        req.targetType = 1;
        req.targetId = tranId;
        return new ApiRequestHandler<>(mService.getPayToken(req));
    }

    /**
     * 订单支付{重载}
     *
     * @param channelType 使用的支付 渠道
     * @param targetType  支付订单类型
     * @param tranId      支付交易码
     * @return
     */
    public ApiRequestHandler<Pay.PayTokenResp> requestChargeToken(int channelType, int targetType, String tranId) {
        Pay.PayTokenReq req = new Pay.PayTokenReq();
        req.channel = channelType;
        // targetType is sent as given, so requestChargeToken(c, 1, id) builds the same request as
        // the two-argument form.
        req.targetType = targetType;
        req.targetId = tranId;
        return new ApiRequestHandler<>(mService.getPayToken(req));
    }

    /**
     * 考试重测付费获取支付Token
     *
     * @param channelType 通道
     * @param tranId      交易ID
     * @return
     */
    public ApiRequestHandler<Pay.PayTokenResp> requestExamRepairToken(int channelType, String tranId) {
        Pay.PayTokenReq req = new Pay.PayTokenReq();
        req.channel = channelType;
        // Always uses targetType 3 and a separate service endpoint, getExamRepairPayToken, rather
        // than getPayToken.
        req.targetType = 3;
        req.targetId = tranId;
        return new ApiRequestHandler<>(mService.getExamRepairPayToken(req));
    }

    /**
     * 查询考试重测支付状态
     * @param tradeId 交易Id
     * @return
     */
    public ApiRequestHandler<Pay.GetPayResultResp> checkExamRepairPayResult(String tradeId) {
        Pay.GetPayResultReq req = new Pay.GetPayResultReq();
        // Only tradeId is set; this result type is Pay.GetPayResultResp, not the PayResultResp
        // that checkPayStatus returns.
        req.tradeId = tradeId;
        return new ApiRequestHandler<>(mService.checkExamRepairPayResult(req));
    }

    /**
     * 检查支付结果
     *
     * @return
     */
    public ApiRequestHandler<PayResultResp> checkPayStatus() {
        // Sends whatever the shared map holds at this moment; an empty map if
        // setCheckPayStatusParams was never called.
        return new ApiRequestHandler<>(mService.checkPayResult(checkPayStatusParams));
    }

    /**
     * Overwrites both keys, so setCheckPayStatusParams(42, 3) makes the next checkPayStatus send
     * tradeId=42 and triedTimes=3; callers retrying must call it again to raise triedTimes.
     */
    public void  setCheckPayStatusParams(long tradeId,long triedTimes){
        this.checkPayStatusParams.put("tradeId",tradeId);
        this.checkPayStatusParams.put("triedTimes",triedTimes);
    }
}

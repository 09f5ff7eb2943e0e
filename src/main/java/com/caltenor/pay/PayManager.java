/*
 * Routes one payment at a time to Alipay or WeChat and reports the outcome to a caller-supplied
 * PayCallback. startPay stores the request and a weak callback reference in the singleton. It then
 * either subscribes a PayResultSubscriber to the Alipay observable, mapped to PayResult, or hands
 * the request to WechatManager with this manager as the WXPayCallback. Both paths build a
 * PayResult with a PayState, deliver it once and clear callbackRef, so later results are dropped.
 * A new startPay replaces the stored request and callback, and reset clears them and tears down
 * the Alipay side.
 */
package com.caltenor.pay;

import android.app.Activity;

import pay.ali.client.AliPayResult;

import com.caltenor.alipay.AlipayManager;
import com.caltenor.wechat.WXPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class PayManager implements WXPayCallback {

    /**
     * Weak so the static singleton does not keep the caller alive; a callback that has been
     * collected simply receives no result.
     */
    private WeakReference<PayCallback> callbackRef;
    /**
     * Request of the payment in progress; the WeChat result and the mapped Alipay result both copy
     * it into their PayResult.
     */
    private PayRequest request;
    private Observable<PayResult> resultObservable;
    private PayResultSubscriber subscriber;

    /**
     * Builder-style holder: each setter returns this for chaining, and startPay reads the private
     * fields directly, because a nested class's private members are visible to the enclosing
     * PayManager.
     */
    public static class PayRequest {
        private PayMethod payMethod;
        private String orderNo;
        private Activity activity;
        private String authToken;
        private String partnerId;
        private String subject;
        private String body;
        private String prepayId;//微信支付预支付ID
        private String nonceStr;//微信支付随机码
        private String notifyUrl;
        private String extra;

        public PayMethod getPayMethod() {
            return payMethod;
        }

        //机构合作商ID
        public PayRequest setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        //商品标题名称
        public PayRequest setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public PayRequest setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        //商品描述
        public PayRequest setBody(String body) {
            this.body = body;
            return this;
        }

        public PayRequest setPayMethod(PayMethod payMethod) {
            this.payMethod = payMethod;
            return this;
        }

        public PayRequest setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public PayRequest setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public PayRequest setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public PayRequest setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        //支付宝订单信息: startPay 把它作为订单串交给 AlipayManager
        public PayRequest setOrderInfo(String orderInfo) {
            this.notifyUrl = orderInfo;
            return this;
        }

        //支付宝签名方式
        public PayRequest setSignType(String signType) {
            this.authToken = signType;
            return this;
        }
    }

    /**
     * 支付结果状态定义: 成功/失败/取消
     */
    public enum PayState {
        PAY_STATE_SUCCESS,
        PAY_STATE_FAILURE,
        PAY_STATE_CANCEL,
    }

    /**
     * 支付方式定义: 微信支付/阿里支付
     */
    public enum PayMethod {
        PAY_METHOD_WECHAT,
        PAY_METHOD_ALI,
    }

    /**
     * 支付结果信息
     */
    public class PayResult {
        private PayRequest request;
        private PayState state;

        public PayState getState() {
            return state;
        }

        public PayResult setErrorMessage(String message) {
            return this;
        }

        public PayResult setRequest(PayRequest request) {
            this.request = request;
            return this;
        }

        public PayResult setState(PayState state) {
            this.state = state;
            return this;
        }

        @Override
        public String toString() {
            return "payState " + state;
        }
    }

    private PayManager() {
    }

    /**
     * Eager singleton, so every caller shares the fields above, and starting a second payment
     * overwrites the first one's request and callback.
     */
    private static PayManager instance = new PayManager();

    public static PayManager getInstance() {
        return instance;
    }

    /**
     * WeChat results arrive here because startPay registers this manager as the callback.
     */
    @Override
    public void onWXPayFinished(PayResp res) {
        if (callbackRef != null && callbackRef.get() != null) {
            PayResult result = new PayResult();
            result.setRequest(request);
            // ERR_OK maps to success and ERR_USER_CANCEL to cancel; every other code, such as a
            // communication or auth error, becomes failure.
            switch (res.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result.setState(PayState.PAY_STATE_SUCCESS);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result.setState(PayState.PAY_STATE_CANCEL);
                    break;
                default:
                    result.setState(PayState.PAY_STATE_FAILURE);
                    break;
            }
            callbackRef.get().onPayResult(result);
            // Cleared so that a repeated WeChat callback or a late Alipay result cannot reach the
            // caller a second time.
            callbackRef = null;
        }
    }

    /**
     * After reset, a result still pending from either provider is dropped because callbackRef is
     * null.
     */
    public void reset() {
        request = null;
        resultObservable = null;
        callbackRef = null;
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber.request = null;
            subscriber = null;
        }
        AlipayManager.getInstance().onDestory();
    }

    /**
     * A null pay method throws NullPointerException at the enum switch. WeChat results come back
     * through onWXPayFinished, Alipay results through PayResultSubscriber.
     */
    public void startPay(final PayRequest request, final PayCallback callback) {
        // Unsubscribing first keeps an earlier Alipay flow from delivering into the callback
        // registered below, since callbackRef is shared by all flows.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        this.request = request;
        this.callbackRef = new WeakReference<PayCallback>(callback);
        switch (request.getPayMethod()) {
            case PAY_METHOD_ALI:
                // An Alipay result only says success or not, so this path yields SUCCESS or
                // FAILURE, never CANCEL; the mapped result takes PayManager.this.request, which is
                // the request current when the result arrives.
                resultObservable = AlipayManager.getInstance().startAliPay(request.activity, request.subject, request.notifyUrl, request.extra, request.authToken)
                        .map(new Func1<AliPayResult, PayResult>() {
                            @Override
                            public PayResult call(AliPayResult ret) {
                                PayResult result = new PayResult();
                                result.setRequest(PayManager.this.request);
                                result.setState(ret.isSuccess() ? PayState.PAY_STATE_SUCCESS : PayState.PAY_STATE_FAILURE);
                                return result;
                            }
                        });
                // The subscriber keeps its own request, which it uses when the observable reports
                // an error.
                subscriber = new PayResultSubscriber(request);
                resultObservable.subscribe(subscriber);
                break;
            case PAY_METHOD_WECHAT:
                // No subscriber is created on this path; the previous one was only unsubscribed,
                // not replaced.
                com.caltenor.wechat.WechatManager.getInstance().startPay(request.subject, request.body, request.orderNo, request.partnerId, request.prepayId, request.extra, request.nonceStr, this);
                break;
        }
    }

    /**
     * Non-static inner class, so it reads and clears the manager's callbackRef directly.
     */
    private class PayResultSubscriber extends Subscriber<PayResult> {

        private PayRequest request;

        public PayResultSubscriber(PayRequest request) {
            this.request = request;
        }

        /**
         * Nothing to do here: the single result was already handled in onNext.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Any error from the Alipay stream becomes a FAILURE result carrying this subscriber's
            // request.
            if (callbackRef != null && callbackRef.get() != null) {
                PayResult result = new PayResult();
                result.setRequest(request);
                result.setState(PayState.PAY_STATE_FAILURE);
                result.setErrorMessage(e.toString());
                callbackRef.get().onPayResult(result);
                callbackRef = null;
            }
        }

        @Override
        public void onNext(PayResult payResult) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onPayResult(payResult);
                callbackRef = null;
            }
        }
    }
}

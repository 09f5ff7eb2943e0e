/*
 * Builds an Alipay order string from an order body, signature and sign type, and wraps the SDK's
 * synchronous pay call in an Rx Observable. When subscribed, the call runs on the io scheduler.
 * The returned string is parsed into an AliPayResult, tagged with the order id and emitted on the
 * Android main thread.
 */
package com.caltenor.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import pay.ali.client.AliPayResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlipayManager {

    private static AlipayManager ourInstance = new AlipayManager();

    public static AlipayManager getInstance() {
        return ourInstance;
    }

    private Activity mActivity;
    private AlipayManager() {
    }

    public void onDestory(){
        mPayTask = null;
        mActivity = null;
    }

    private PayTask mPayTask;

    /**
     * For orderStr a=1, orderSign S and signType RSA, payInfo becomes
     * a=1&sign="S"&sign_type="RSA".
     */
    public Observable<AliPayResult> startAliPay(final Activity activity, final String orderId, final String orderStr, final String orderSign, final String signType) {
        // 完整的支付请求参数拼接完成，进入下一步
        final String payInfo = orderStr + "&sign=\"" + orderSign + "\"&"
                + getSignType(signType);
        mActivity = activity;
        return Observable.create(new Observable.OnSubscribe<AliPayResult>() {
            @Override
            public void call(Subscriber<? super AliPayResult> subscriber) {
                // 构造支付任务对象
                mPayTask = new PayTask(mActivity);
                String result = mPayTask.pay(payInfo, true);
                AliPayResult payResult = new AliPayResult(result);
                payResult.setOrderId(orderId);
                // Emits only while the subscriber is still subscribed; otherwise the pay result is
                // dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(payResult);
                    subscriber.onCompleted();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType(String signType) {
        return "sign_type=\"" + signType + "\"";
    }
}

/*
 * PayManager calls onPayResult once, then drops its callback reference.
 */
package com.caltenor.pay;

/**
 * 支付结果回调.
 */
public interface PayCallback {
    void onPayResult(PayManager.PayResult result);
}

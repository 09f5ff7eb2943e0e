/*
 * Receives the PayResp that WechatManager.onPayResponse forwards when a WeChat payment finishes.
 */
package com.caltenor.wechat;

import com.tencent.mm.opensdk.modelpay.PayResp;

public interface WXPayCallback {
    void onWXPayFinished(PayResp response);
}

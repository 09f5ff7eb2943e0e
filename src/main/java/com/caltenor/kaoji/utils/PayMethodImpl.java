/*
 * Lets the user pay for a target (an id and a type) by WeChat or Alipay from a popup menu, then
 * reports the outcome through OnPayMethodCallback. The path is pay() showing the menu, invokeBuy()
 * requesting a charge token from the server, startPay() turning the Base64 protobuf token into a
 * PayManager request, and mPayResultCallback receiving the payment result. A reported success only
 * starts server polling, via checkPayStatus/requestPayStatus and mCheckPayStatus, until the order
 * is confirmed, failed or still pending. The target, the channel, the order id and the poll count
 * live in fields shared by these steps, and destroy() stops polling and pending requests.
 */
package com.caltenor.kaoji.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.pay.PayManager;
import com.caltenor.pay.PayResultCallback;
import com.caltenor.proto.Pay;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class PayMethodImpl {

    /**
     * Limit on "pending" answers: the first poll plus up to 24 delayed re-polls, so at most 25
     * status requests, about 72 seconds of 3-second waits, before the order is reported as
     * ongoing.
     */
    private static final int MAX_CHECK_PAY_STATUS_TIME = 25;
    /**
     * Delay in milliseconds between two status polls.
     */
    private static final int DEFAULT_CHECK_PAY_STATUS_PERIOD = 3000;
    private Context mContext;
    private BaseView mBaseView;
    private OnPayMethodCallback mOnPayMethodCallback;
    /**
     * Used only for delayed status polls, so removeCallbacksAndMessages(null) on it cancels any
     * queued poll.
     */
    private Handler mHandler = new Handler();
    private int mTargetId;
    private int mTargetType;

    public Context getContext() {
        return mContext;
    }

    /**
     * The menu is built here, so pay() can show it at once.
     */
    public PayMethodImpl(Context context, BaseView baseView, OnPayMethodCallback onPayMethodCallback) {
        mContext = context;
        mBaseView = baseView;
        mOnPayMethodCallback = onPayMethodCallback;
        initMenu();
    }

    /**
     * The target is stored before the menu opens, because the later token request and every
     * callback read these fields and not arguments.
     */
    public void pay(int targetId, int targetType, View targetView) {
        mTargetId = targetId;
        mTargetType = targetType;
        mMenu.animateShow(targetView);
    }

    /**
     * Clears queued polls and destroys both in-flight requests, so their late answers no longer
     * arrive. Both callbacks are dropped and the payment in PayManager is cancelled.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        unregisterApiHandler(mRequestBuyTokenApiHandler);
        unregisterApiHandler(mCheckBuyStateApiHandler);
        mOnPayMethodCallback = null;
        mPayResultCallback = null;
        PayManager.getInstance().cancel();
    }

    /**
     * Channel of the latest attempt, passed to every OnPayMethodCallback call. It is set only once
     * a token request is actually sent.
     */
    boolean isWechatPay;

    /**
     * If WeChat is picked but its app is not installed, the WeChat website opens and no request is
     * made. Otherwise the channel code is 1 for WeChat and 2 for Alipay, and the target id is sent
     * as a string.
     */
    private void invokeBuy(boolean isWechat) {
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        if (isWechat && !DeviceUtil.isPackageInstalled(getContext(), "com.tencent.mm")) {
            DeviceUtil.openUrl(getContext(), "http://weixin.qq.com");
        } else {
            isWechatPay = isWechat;
            mBaseView.showProcessingView();
            // Destroying the previous token request first means only the latest selection's
            // response reaches startPay.
            unregisterApiHandler(mRequestBuyTokenApiHandler);
            mRequestBuyTokenApiHandler = PayApiManager.getInstance().
                    requestChargeToken(isWechat ? 1 : 2, mTargetType, "" + mTargetId).
                    setApiRequestCallback(new ApiRequestCallback<Pay.PayTokenResp>() {
                        @Override
                        public void onSuccess(Pay.PayTokenResp data) {
                            mBaseView.hideProcessingView();
                            startPay(data);
                        }

                        @Override
                        public void onFailure(int errcode, String errmsg) {
                            mBaseView.hideProcessingView();
                            mBaseView.showErrorMessage(errmsg);
                        }
                    }).
                    go();
        }
    }

    /**
     * Server channel 2 selects Alipay, and any other value selects WeChat. The token is Base64
     * decoded and parsed as the matching protobuf message. Alipay also needs the current activity.
     * A parse error leaves payRequest null, which is then reported as a payment failure.
     */
    private void startPay(Pay.PayTokenResp data) {
        PayManager.PayRequest payRequest = null;
        try {
            if (data.channel == 2) {
                Pay.AliToken aliToken = Pay.AliToken.parseFrom(Base64Utils.decode(data.token));
                payRequest = new PayManager.PayRequest().setActivity(ActivityRecordManager.getInstance().getCurActivity()).
                        setPayMethod(PayManager.PayMethod.PAY_METHOD_ALI).
                        setOrderId(data.tradeId).
                        setOrderInfo(aliToken.originParam).
                        setSign(aliToken.sign).
                        setSignType(aliToken.signType);
            } else {
                Pay.WxToken wxToken = Pay.WxToken.parseFrom(Base64Utils.decode(data.token));
                payRequest = new PayManager.PayRequest().
                        setPartnerId(wxToken.partnerid).
                        setPayMethod(PayManager.PayMethod.PAY_METHOD_WECHAT).
                        setOrderId(data.tradeId).
                        setPrepayId(wxToken.prepayid).
                        setNonceStr(wxToken.noncestr).
                        setTimeStamp(wxToken.timestamp).
                        setSign(wxToken.sign).
                        setPackageValue(wxToken.packageValue);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        if (payRequest == null) {
            onPayFailure();
        } else {
            PayManager.getInstance().startPay(payRequest, mPayResultCallback);
        }
    }

    private void unregisterApiHandler(ApiRequestHandler apiRequestHandler) {
        if (apiRequestHandler != null) {
            apiRequestHandler.destroy();
        }
    }

    private ApiRequestHandler mRequestBuyTokenApiHandler;

    //检查支付数据
    private ApiRequestHandler mCheckBuyStateApiHandler;

    /**
     * The order id is kept, so the delayed mCheckPayStatus runnable can re-query the same order.
     */
    private void checkPayStatus(String orderId) {
        mOrderId = orderId;
        requestPayStatus(orderId);
    }

    /**
     * Status 1 means pending and schedules another poll, 2 reports failure, and 3 reports success;
     * any other value ends polling with no callback. A failed request is reported as ongoing, not
     * as failure.
     */
    private void requestPayStatus(String orderId) {
        unregisterApiHandler(mCheckBuyStateApiHandler);
        mCheckBuyStateApiHandler = PayApiManager.getInstance().
                checkPayStatus(orderId).
                setApiRequestCallback(new ApiRequestCallback<Pay.GetPayResultResp>() {
                    @Override
                    public void onSuccess(Pay.GetPayResultResp data) {
                        switch (data.status) {
                            case 1: {
                                // Example: after the 24th pending answer the count is 24 and one
                                // more poll is queued; the 25th pending answer makes it 25, so
                                // onPayOngoing runs.
                                mCurCheckTime++;
                                if (mCurCheckTime < MAX_CHECK_PAY_STATUS_TIME) {
                                    mHandler.postDelayed(mCheckPayStatus, DEFAULT_CHECK_PAY_STATUS_PERIOD);
                                } else {
                                    onPayOngoing();
                                }
                            }
                            break;

                            case 2: {
                                onPayFailure();
                            }
                            break;

                            case 3: {
                                // Drops any poll still queued, so success is reported only once.
                                mHandler.removeCallbacksAndMessages(null);
                                onPaySuccess();
                            }
                            break;
                        }
                    }

                    @Override
                    public void onFailure(int errcode, String errmsg) {
                        onPayOngoing();
                    }
                }).
                go();
    }

    /**
     * The menu is built only once. The WeChat and Alipay buttons close it with an animation before
     * starting the purchase, while cancel closes it at once.
     */
    private void initMenu() {
        if (mMenu == null) {
            View content = View.inflate(getContext(), R.layout.pay_menu, null);
            content.findViewById(R.id.wechat_pay).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    invokeBuy(true);
                }
            });
            content.findViewById(R.id.ali_pay).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    invokeBuy(false);
                }
            });
            content.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                mMenu.dismiss();
            });
            mMenu = new BasePopupMenu(getContext(), content);
        }
    }

    /**
     * Every method gets the target id and type stored by pay() and whether WeChat was used.
     */
    public interface OnPayMethodCallback {
        void onPaySuccess(int targetId, int targetType, boolean isWechat);

        void onPayOngoing(int targetId, int targetType, boolean isWechat);

        void onPayFailure(int targetId, int targetType, boolean isWechat);
    }

    private BasePopupMenu mMenu;

    /**
     * A cancel only hides the processing view and does not notify the callback. A failure is
     * reported at once. A success from the payment SDK resets the poll count and starts server
     * polling with the request's order id. The request reference is cleared after every result.
     */
    private PayResultCallback mPayResultCallback = result -> {
        switch (result.getPayState()) {
            case PAY_STATE_CANCEL: {
                mBaseView.hideProcessingView();
            }
            break;

            case PAY_STATE_FAILURE: {
                onPayFailure();
            }
            break;

            case PAY_STATE_SUCCESS: {
                mCurCheckTime = 0;
                checkPayStatus(result.getPayRequest().getOrderId());
            }
            break;
        }
        result.setPayRequest(null);
    };

    /**
     * Shows the generic payment failure message before notifying the callback, if one is still
     * set.
     */
    private void onPayFailure() {
        mBaseView.hideProcessingView();
        mBaseView.showErrorMessage(getContext().getString(R.string.TxtPayFail));
        if (mOnPayMethodCallback != null) {
            mOnPayMethodCallback.onPayFailure(mTargetId, mTargetType, isWechatPay);
        }
    }

    /**
     * Used when the server never confirms the order, either after the poll limit or on a request
     * error. It shows an ongoing message instead of an error.
     */
    private void onPayOngoing() {
        mBaseView.hideProcessingView();
        mBaseView.showErrorMessage(getContext().getString(R.string.TxtPayOnGoing));
        if (mOnPayMethodCallback != null) {
            mOnPayMethodCallback.onPayOngoing(mTargetId, mTargetType, isWechatPay);
        }
    }

    /**
     * Success shows no message and only notifies the callback.
     */
    private void onPaySuccess() {
        mBaseView.hideProcessingView();
        if (mOnPayMethodCallback != null) {
            mOnPayMethodCallback.onPaySuccess(mTargetId, mTargetType, isWechatPay);
        }
    }


    /**
     * Clears the queue before re-querying, so only one poll is ever pending.
     */
    private Runnable mCheckPayStatus = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacksAndMessages(null);
            checkPayStatus(mOrderId);
        }
    };

    private String mOrderId;
    /**
     * Counts pending answers for the current order. It is reset only when the payment SDK reports
     * success.
     */
    private int mCurCheckTime = 0;
}

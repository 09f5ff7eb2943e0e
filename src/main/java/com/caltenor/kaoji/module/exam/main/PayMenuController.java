/*
 * Pay menu for an exam, shown as a popup anchored to a view. Picking WeChat or Alipay hides the
 * menu, shows a blocking progress dialog and requests a pay token for the exam passed to show().
 * The outcome is reported through the ExamMainPresenter callback, which refreshes records. When
 * polling runs, checkPayResult asks for the order status and rechecks every 3 seconds while it is
 * still processing, up to a limit. show(examInfo) must come before requestPay, because requestPay
 * reads examInfo.examId.
 */
package com.caltenor.kaoji.module.exam.main;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.storage.StorageUtils;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.menu.MenuPopup;
import com.caltenor.proto.Data;
import com.caltenor.proto.Pay;

class PayMenuController {

    /**
     * Presenter used for the loading state, toasts, request handler registration and record
     * refresh.
     */
    private ExamMainPresenter callback;
    private View anchorView;
    private View payMenuView;
    private MenuPopup dialog;
    private View wechatPayButton;
    private View aliPayButton;
    private ApiRequestHandler tokenHandler;
    private ProgressDialog progressDialog;
    private ApiRequestHandler resultHandler;
    private Data.ExamInfo examInfo;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the controller.
     */
    private Handler pollHandler = new Handler();
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any queued recheck before starting the next one, so at most one delayed check
            // is pending.
            pollHandler.removeCallbacksAndMessages(null);
            startPolling(payOrderId);
        }
    };
    /**
     * Counts "still processing" responses across checks. Polling stops once the count reaches 25.
     */
    private int pollCount = 0;
    private String payOrderId;


    public PayMenuController(View anchorView, ExamMainPresenter callback) {
        this.anchorView = anchorView;
        this.callback = callback;
        initView();
    }

    private void startPolling(String orderId) {
        payOrderId = orderId;
        checkPayResult(orderId);
    }

    /**
     * The popup and its listeners are built only once, guarded by the null check on dialog.
     */
    private void initView() {
        if (dialog == null) {
            payMenuView = View.inflate(anchorView.getContext(), R.layout.pay_menu, null);
            wechatPayButton = payMenuView.findViewById(R.id.wechat_pay);
            aliPayButton = payMenuView.findViewById(R.id.ali_pay);
            wechatPayButton.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    dialog.hide();
                    // true selects the WeChat channel. The Alipay button below passes false.
                    requestPay(true);
                }
            });
            aliPayButton.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    dialog.hide();
                    requestPay(false);
                }
            });
            payMenuView.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClick);
            dialog = new MenuPopup(anchorView.getContext(), payMenuView);
        }
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    private void checkPayResult(String orderId) {
        // The previous result request is unregistered before a new one replaces it, so only the
        // latest check stays registered.
        callback.removeRequestHandler(resultHandler);
        callback.showLoading();
        resultHandler = PayApiManager.getInstance().checkExamRepairPayResult(orderId).setApiRequestCallback(new ApiCallback<Pay.GetPayResultResp>() {

            @Override
            public void onSuccess(Pay.GetPayResultResp response) {
                // 1 = still processing, 2 = failed, 3 = paid
                switch (response.status) {
                    // Status 1 raises the count and rechecks in 3 s while the count is below 25.
                    // Starting from 0, responses 1 through 24 each schedule a recheck. The 25th
                    // makes the count 25, falls through to break and refreshes records. That gives
                    // at most 24 rechecks, about 72 s.
                    case 1:
                        pollCount++;
                        if (pollCount < 25) {
                            pollHandler.postDelayed(pollRunnable, 1000 * 3);
                            return;
                        }
                        break;
                    case 2:
                        callback.finishLoading();
                        callback.showToast(anchorView.getContext().getString(R.string.TxtPayFail));
                        return;
                    // Paid: the progress dialog opened by requestPay is dismissed, then records
                    // are refreshed below.
                    case 3: {
                        progressDialog.dismiss();
                        break;
                    }
                    // Any other status returns without refreshing records.
                    default:
                        return;
                }
                // Reached only when the order is paid or polling has given up.
                callback.fetchRecords();
            }

            @Override
            public void onFailure(int i, String s) {

            }
        }).go();
        callback.addRequestHandler(resultHandler);
    }

    public void requestPay(boolean isWechat) {
        StorageUtils.clearMemory();
        // Drops the previous token request before a new one is built.
        callback.removeRequestHandler(tokenHandler);
        // The dialog is created once and reused. It is indeterminate and not cancelable by the
        // user, so it stays up until code dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(anchorView.getContext(), "", "正在处理中，请稍后", true, false);
        } else {
            progressDialog.show();
        }
        // pay channel: 1 = WeChat, 2 = Alipay
        tokenHandler = PayApiManager.getInstance().requestExamRepairToken(isWechat ? 1 : 2, String.valueOf(examInfo.examId)).setApiRequestCallback(new ApiCallback<Pay.PayTokenResp>() {
            @Override
            public void onSuccess(Pay.PayTokenResp response) {

            }

            @Override
            public void onFailure(int i, String s) {
                // When the token request fails, the blocking dialog is closed and records are
                // refreshed.
                progressDialog.dismiss();
                callback.fetchRecords();
            }
        }).go();
        callback.addRequestHandler(tokenHandler);
    }

    /**
     * Stores the exam whose id requestPay will send, then shows the menu at the anchor view.
     */
    public void show(Data.ExamInfo examInfo) {
        this.examInfo = examInfo;
        dialog.show(anchorView);
    }
}

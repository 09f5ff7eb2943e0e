/*
 * Polls the server for a trade's payment status and applies each answer to the view.
 * requestPayStatus sends the trade id and the current round. A reply with nextRoundIn of 0 ends
 * polling and resets round to 1. A positive value schedules another request that many seconds
 * later, with round increased by one. Each reply also sets the action button, the current
 * activity's title and right-side buttons, and the result content. The latest reply's Btn is kept
 * so performAction and the fragment's back handling can run its action, and onDestroy stops any
 * pending delay so no request fires after the screen is gone.
 */
package com.caltenor.kaoji.module.exam.payresult;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.PayResultResp;
import com.caltenor.kaoji.bean.ServiceBtn;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class PayResultPresenter extends BasePresenter<PayResultView> {
    /**
     * Built on the first request and reused for every later round.
     */
    private ApiRequestHandler handler;
    private long tradeId;
    /**
     * Round counter sent with each status check, starting at 1.
     */
    private int round = 1;
    /**
     * Subscriber for the pending delayed round. It is replaced each time a round is scheduled and
     * unsubscribed in onDestroy.
     */
    private Subscriber statusSubscriber;
    /**
     * Button from the latest reply; it is null until a reply arrives, or when the server sends
     * none.
     */
    private Btn btn;

    public PayResultPresenter(Context context, PayResultView view) {
        super(context, view);
    }

    // Polls the pay status again after the delay given by the server
    private void scheduleNextRound(final PayResultResp data) {
        statusSubscriber = new Subscriber<PayResultResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PayResultResp resultResp) {
                // Incremented before the request, so the next call sends the new round, for
                // example 1 becomes 2.
                round++;
                requestPayStatus();
            }
        };
        // Delay is in seconds: nextRoundIn 3 sends the next request, with round incremented, 3 s
        // later. The delay runs on RxJava's computation scheduler; the request starts back on the
        // main thread, which the views need.
        Observable.just(data).delay(data.getNextRoundIn(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(statusSubscriber);
    }

    private void applyButton() {
        // With no button, the view's current styling is left untouched.
        if (btn == null) return;
        TextView actionBtn = view.getActionBtn();
        if (!TextUtils.isEmpty(btn.getBgColor())) {
            actionBtn.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            actionBtn.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }

        // An empty name hides the button instead of showing a blank one.
        if (TextUtils.isEmpty(btn.getBtnName())) {
            actionBtn.setVisibility(View.GONE);
        } else {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText(btn.getBtnName());
        }
    }

    private void applyPageConfig(BaseData baseData) {
        // Uses whichever activity is current, and the cast requires it to extend
        // TBaseTitleBarActivity. With none tracked, title and buttons are left alone.
        TBaseTitleBarActivity activity = (TBaseTitleBarActivity) CurrentActivity.getInstance().getActivity();
        if (activity == null) return;
        if (!TextUtils.isEmpty(baseData.getPageTitle())) {
            activity.setTitleHtml(baseData.getPageTitle());
        }

        ServiceBtn serviceBtn = baseData.getServiceBtn();
        // The right buttons are replaced only when the server marks the service button as handled.
        if (serviceBtn != null && serviceBtn.isHandleIt())
            activity.setRightButtons(serviceBtn.getBtns());
    }

    public void performAction() {
        if (btn == null) return;
        ActionDispatcher.dispatchAction(btn.getAction(), hashCode());
    }

    public Btn getBtn() {
        return btn;
    }

    public void requestPayStatus() {
        // Polling keeps the loading indicator from being dismissed by the user.
        getView().setLoadingCancelable(false);
        showLoading();
        // The parameters go onto the shared PayApiManager before go() on every round, because the
        // handler is reused between rounds.
        PayApiManager.getInstance().setCheckPayStatusParams(tradeId, round);
        if (handler == null) {
            handler = PayApiManager.getInstance().checkPayStatus().setApiRequestCallback(new ApiCallback<PayResultResp>() {
                @Override
                public void onSuccess(PayResultResp result) {
                    // 0 means the status is final. For example, nextRoundIn 5 keeps loading shown
                    // and asks again in 5 s.
                    if (result.getNextRoundIn() == 0) {
                        finishLoading();
                        round = 1;
                    } else {
                        scheduleNextRound(result);
                    }
                    // Applied on every reply, intermediate ones included, so the page updates
                    // while polling continues.
                    btn = result.getBtn();
                    applyButton();
                    applyPageConfig(result);
                    view.showResult(result);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // A failure stops polling: no round is scheduled, and round keeps its current
                    // value.
                    finishLoading();
                }
            });
        } else {
            // On later rounds, any call still in flight on the reused handler is cancelled before
            // it is sent again.
            handler.cancel();
        }
        handler.go();
        addRequestHandler(handler);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Stops a pending delay so requestPayStatus is not called after the view is gone.
        if (statusSubscriber != null && (!statusSubscriber.isUnsubscribed())) {
            statusSubscriber.unsubscribe();
        }
        statusSubscriber = null;
        super.onDestroy();
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }


}

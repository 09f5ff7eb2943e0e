/*
 * Loads an exam's refund status and applies it in three places. The action button is styled from
 * the response's button config, the current activity gets its title and right-hand buttons, and
 * the rest of the fragment is filled through RefundView.showRefundResult. setExamId must be called
 * before the first loadRefundStatus, because the request is built once with the exam id of that
 * moment and reused afterwards. A click on the action button dispatches the config's action.
 */
package com.caltenor.kaoji.module.exam.refund;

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
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.RefundResp;
import com.caltenor.kaoji.bean.ServiceBtn;

public class RefundPresenter extends BasePresenter<RefundView>{

    /**
     * Created on the first load and kept; later loads cancel and resend this same handler.
     */
    private ApiRequestHandler request;

    private long examId;

    /**
     * Button config from the last successful response; while it is null, updateActionButton and
     * onActionClick do nothing.
     */
    private Btn btnConfig;

    public RefundPresenter(Context context, RefundView view) {
        super(context, view);
    }

    @Override
    public void onStart() {
        // Reloads on start; loadRefundStatus cancels any earlier send of the shared request first.
        loadRefundStatus();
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

    //设置页面title、右上角按钮
    private void updateTitleAndButtons(BaseData baseData) {
        // Works on whichever activity CurrentActivity reports; when it is null, neither title nor
        // buttons change.
        TBaseTitleBarActivity activity = (TBaseTitleBarActivity) CurrentActivity.getInstance().getActivity();
        if (null != activity) {
            if (!TextUtils.isEmpty(baseData.getPageTitle())) {
                activity.setTitleHtml(baseData.getPageTitle());
            }
            ServiceBtn serviceBtn = baseData.getServiceBtn();
            // Right buttons are replaced only when the service button block exists and isHandleIt
            // is true; otherwise the existing ones stay.
            if (null != serviceBtn && serviceBtn.isHandleIt()) {
                activity.setRightButtons(serviceBtn.getBtns());
            }
        }
    }

    //设置操作按钮
    private void updateActionButton() {
        if (null == btnConfig) {
            return;
        }
        TextView view = this.view.getActionButton();
        if (!TextUtils.isEmpty(btnConfig.getBgColor())) {
            view.setBackgroundColor(Color.parseColor(btnConfig.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(btnConfig.getTextColor())) {
            view.setTextColor(Color.parseColor(btnConfig.getTextColor().trim()));
        }
        // Colors above are applied first, even when an empty name then hides the button.
        if (TextUtils.isEmpty(btnConfig.getBtnName())) {//name为空隐藏button
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(btnConfig.getBtnName());
        }
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public void onActionClick() {
        if (null == btnConfig) {
            return;
        }

        // Passes this presenter's hashCode along with the configured action.
        ActionDispatcher.dispatchAction(btnConfig.getAction(), hashCode());
    }

    public void loadRefundStatus() {
        // Loading starts before the send, and both callbacks end it.
        showLoading();
        // examId is captured only on this first call; a later setExamId does not reach the reused
        // request.
        if (null == request) {
            request = ExamApiManager.getInstance().checkRefund(examId).setApiRequestCallback(
                    new ApiCallback<RefundResp>() {
                @Override
                public void onSuccess(RefundResp result) {
                    finishLoading();
                    // Stored before updateActionButton runs, because that method reads the field.
                    btnConfig = result.getBtnConfig();
                    //按钮
                    updateActionButton();
                    //标题，右上角按钮
                    updateTitleAndButtons(result);
                    //页面其他元素
                    view.showRefundResult(result);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the screen keeps its current content; only the loading state
                    // ends.
                    finishLoading();
                }
            });
        } else {
            // Cancels the previous send before the same handler is sent again.
            request.cancel();
        }
        request.go();
        // Registered with the base presenter on every call, including repeats with the same
        // handler.
        addRequestHandler(request);
    }
}

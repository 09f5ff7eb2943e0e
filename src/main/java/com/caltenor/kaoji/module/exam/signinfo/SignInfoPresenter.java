/*
 * Loads an exam's registration detail, renders it into the view's container, and runs the payment
 * flow started from the page's actions. loadData fetches the detail, and onResume fetches it again
 * until a payment succeeds. Actions from a pay-token response are addressed by this presenter's
 * hashCode, and onEventMainThread handles only events carrying that id. setExamId must be called
 * before loadData.
 */
package com.caltenor.kaoji.module.exam.signinfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.action.ActionDispatcher;
import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionPay;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.bean.PayTokenResp;
import com.caltenor.kaoji.bean.RegisterExamDetailResp;
import com.caltenor.kaoji.module.exam.payresult.PayResultActivity;
import com.caltenor.kaoji.module.exam.signinfo.view.CommonContentView;
import com.caltenor.kaoji.module.exam.signinfo.view.ExamInfoHeaderView;
import com.caltenor.pay.PayCallback;
import com.caltenor.pay.PayManager;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SignInfoPresenter extends BasePresenter<SignInfoView> {
    private long examId;
    private ApiRequestHandler detailHandler;
    private TitleBarHelper titleBarHelper;
    /**
     * Holds the unikey of the last response that was drawn, and changes only when a response
     * passes the comparison in loadExamDetail.
     */
    private String lastUnikey = "";
    private com.caltenor.kaoji.module.exam.signinfo.bottom.SignInfoPresenter bottomBar;
    /**
     * Set once a payment reports success; from then on onResume stops refetching the detail.
     */
    private boolean paySucceeded;

    /**
     * view.getRootView() is read here to build the bottom bar, so the view's root must already
     * exist. The EventManager registration is undone in onDestroy.
     */
    public SignInfoPresenter(Context context, SignInfoView view) {
        super(context, view);
        titleBarHelper = new TitleBarHelper(context);
        bottomBar = new com.caltenor.kaoji.module.exam.signinfo.bottom.SignInfoPresenter(context, view.getRootView(), this);
        paySucceeded = false;
        EventManager.getInstance().register(this);
    }

    /**
     * Rebuilds the container from scratch. The header goes first when its position is "top" and
     * last when it is "bottom", and any other position or a null header leaves it out. For
     * example, a "bottom" header with two list entries gives three children: entry, entry, header.
     */
    private void renderDetail(RegisterExamDetailResp.DetailBean detail) {
        if (detail == null) {
            return;
        }
        view.getContainer().removeAllViews();
        ExamInfoHeaderBean header = detail.getExamInfoHeader();
        //top
        if (header != null) {
            if ("top".equals(header.getPosition())) {
                // This local named view shadows the presenter's view field, so the container has
                // to be reached through this.view.
                ExamInfoHeaderView view = new ExamInfoHeaderView(View.inflate(getContext(), R.layout.exam_info_header_view, null));
                view.setInfo(header);
                this.view.getContainer().addView(view.getView());
            }
        }

        for (RegisterExamDetailResp.DetailBean.ListBean listBean : detail.getList()) {
            CommonContentView contentView = new CommonContentView(View.inflate(getContext(), R.layout.common_content_view, null));
            contentView.setList(listBean);
            view.getContainer().addView(contentView.getView());
        }

        //bottom
        if (header != null) {
            if ("bottom".equals(header.getPosition())) {
                ExamInfoHeaderView view = new ExamInfoHeaderView(View.inflate(getContext(), R.layout.exam_info_header_view, null));
                view.setInfo(header);
                this.view.getContainer().addView(view.getView());
            }
        }
    }


    /**
     * The handler is built once and reused; a later call cancels it before go() issues the request
     * again.
     */
    private void loadExamDetail() {
        if (detailHandler == null) {
            detailHandler = ExamApiManager.getInstance().registerExamDetail(examId).setApiRequestCallback(new ApiCallback<RegisterExamDetailResp>() {
                @Override
                public void onSuccess(RegisterExamDetailResp resp) {
                    // Loading ends on every response, including those skipped as unchanged.
                    finishLoading();
                    if (resp == null) {
                        return;
                    }
                    // Skip re-rendering when the page content has not changed
                    if (TextCompare.isEqual(lastUnikey, resp.getUnikey())) {
                        return;
                    }
                    lastUnikey = resp.getUnikey();
                    titleBarHelper.bindHeader(resp.getPageTitle(), resp.getServiceBtn());
                    RegisterExamDetailResp.DetailBean detail = resp.getDetail();
                    // A null detail leaves the bottom buttons unbound, and renderDetail then
                    // returns early, keeping the previous content.
                    if (detail != null) {
                        bottomBar.bindBtns(detail.getBottomBtns());
                    }
                    renderDetail(resp.getDetail());
                }

                @Override
                public void onFailure(int errorType, String errorMsg) {
                    // A failed fetch leaves the content and lastUnikey untouched, so the next
                    // onResume tries again.
                    finishLoading();
                }
            });
        } else {
            detailHandler.cancel();
        }

        detailHandler.go();
        addRequestHandler(detailHandler);
    }

    /**
     * Closes the foreground activity only when it is a PayResultActivity.
     */
    private void finishPayResultPage() {
        final Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity != null && (activity instanceof PayResultActivity)) {
            activity.finish();
        }
    }

    /**
     * Cancel and failure end loading and close the pay result page, and failure also shows a
     * toast; success only sets paySucceeded.
     */
    private WeakReference<PayCallback> payCallback = new WeakReference<PayCallback>(new PayCallback() {
        @Override
        public void onPayResult(PayManager.PayResult result) {
            switch (result.getState()) {
                case PAY_STATE_CANCEL:
                    finishLoading();
                    finishPayResultPage();
                    break;
                case PAY_STATE_FAILURE:
                    finishLoading();
                    showToast(getContext().getString(R.string.TxtPayFail));
                    finishPayResultPage();
                    break;
                case PAY_STATE_SUCCESS:
                    paySucceeded = true;
                    break;
                default:
                    break;
            }
            // The handled result drops its reference to the request.
            result.setRequest(null);
        }
    });

    /**
     * Posts to url with each map entry as a parameter, sending none for a null map, and parses the
     * reply data as a PayTokenResp.
     */
    private void requestPayToken(String url, Map<String, String> map) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        if (map != null) {
            for (String key : map.keySet()) {
                params.addParam(key, map.get(key));
            }
        }

        RequestManager manager = RequestManager.getInstance();
        JsonResponseHandler<PayTokenResp> handler = new JsonResponseHandler<PayTokenResp>() {

            @Override
            public void onResponse(JsonObject response, int statusCode, String Message) throws Exception {

            }

            @Override
            public void onData(JsonObject data, PayTokenResp payTokenResp) throws Exception {
                if (payTokenResp == null) {
                    return;
                }
                titleBarHelper.bindHeader(payTokenResp.getPageTitle(), payTokenResp.getServiceBtn());
                ActionBean payAction = payTokenResp.getPayAction();
                ActionBean checkPayResultDialog = payTokenResp.getCheckPayResultDialog();
                // Both actions carry this presenter's hashCode, the receiver id that
                // onEventMainThread matches on; the pay action is dispatched before the
                // check-result dialog.
                ActionDispatcher.dispatchAction(payAction, SignInfoPresenter.this.hashCode());
                ActionDispatcher.dispatchAction(checkPayResultDialog, SignInfoPresenter.this.hashCode());
            }
        };
        handler.setDataClass(PayTokenResp.class);
        manager.post(params, handler);
    }

    /**
     * The loading state shown here is ended by either detail callback.
     */
    public void loadData() {
        showLoading();
        loadExamDetail();
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // After a successful payment, the page is left as it is when the user returns, instead of
        // being reloaded.
        if (!paySucceeded) {
            //重新加载列表
            loadExamDetail();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
        super.onDestroy();
    }


    /**
     * A native-method event whose method is LOCAL posts to event.message with the action's
     * options. A pay event with channel "1" builds a WeChat PayRequest from the token fields and
     * starts it with payCallback. Any other method, channel or event type does nothing.
     */
    public void onEventMainThread(ActionEvent event) {
        if (hashCode() != event.receiverId) {
            return;
        }
        switch (event.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if ("LOCAL".equals(actionUrl.getMethod())) {
                    requestPayToken(event.message, actionUrl.getOptions());
                }
                break;
            case ACTION_EVENT_TYPE_PAY:
                ActionPay actionPay = (ActionPay) event.data;
                if ("1".equals(actionPay.getChannel())) {
                    ActionPay.PayParamsBean payParams = actionPay.getPayParams();
                    // If either the pay params or the token is missing, handling stops without a
                    // payment being started.
                    if (payParams == null) {
                        return;
                    }
                    ActionPay.PayParamsBean.PayTokenBean payTokenBean = payParams.getPayToken();
                    if (payTokenBean == null) {
                        return;
                    }
                    PayManager.PayRequest request = new PayManager.PayRequest();
                    request.setBody(payTokenBean.getPartnerid());
                    request.setPayMethod(PayManager.PayMethod.PAY_METHOD_WECHAT);
                    request.setSubject(payParams.getTradeId());
                    request.setOrderNo(payTokenBean.getPrepayid());
                    request.setPartnerId(payTokenBean.getNoncestr());
                    request.setPrepayId(payTokenBean.getTimestamp());
                    request.setExtra(payTokenBean.getSign());
                    request.setNonceStr(payTokenBean.getPackageValue());
                    PayManager.getInstance().startPay(request, payCallback.get());
                }
                break;
            default:
                break;
        }
    }
}

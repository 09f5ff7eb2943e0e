/*
 * Drives the exam hand-in screen. loadHandinInfo fetches the info for examId, and showHandinInfo
 * rebuilds the container with a tips card, one subject card with its own sub-presenter per
 * subject, a countdown bar and two bottom buttons. updateSubmitState counts the valid subjects
 * into the left button label and enables the right button once all of them are valid. Actions from
 * the countdown, its timeout and the right button are dispatched tagged with this presenter's
 * hashCode. onEventMainThread handles only events carrying that hash: it posts a hand-in request,
 * and the reply refreshes the page and deletes stored subjects.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.exam.subject.data.SubjectRepository;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.util.DateUtil;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.CheckHandinInfoData;
import com.caltenor.kaoji.bean.ClearDbLog;
import com.caltenor.kaoji.bean.ExamCountDown;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.TestHandinResp;
import com.caltenor.kaoji.module.exam.testhandin.presenter.CommonExamTestHandinSubjectPresenter;
import com.caltenor.kaoji.module.exam.testhandin.view.CommonExamTestHandinSubjectView;
import com.caltenor.kaoji.module.exam.testhandin.view.CommonExamTestHandinTipsView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamTestHandinPresenter extends BasePresenter<ExamTestHandinView> {
    /**
     * One entry per subject card currently shown; showHandinInfo clears and refills it, and
     * updateSubmitState scans it.
     */
    private List<CommonExamTestHandinSubjectPresenter> subjectPresenters = new ArrayList<>();

    private ApiRequestHandler requestHandler;
    /**
     * The action run when the countdown bar is tapped. It is null when the last info had no
     * countdown, and then taps do nothing.
     */
    private ActionBean countDownAction;
    private long examId;

    /**
     * At most one timer runs, because startCountDown cancels the previous one and onDestroy
     * cancels the last.
     */
    private CountDownTimer countDownTimer;

    /**
     * Button configs from the last loaded info. updateLeftBtn, updateSubmitState and
     * performRightAction do nothing while these are null.
     */
    private Btn leftBtn;
    private Btn rightBtn;

    public ExamTestHandinPresenter(Context context, ExamTestHandinView view) {
        super(context, view);
        // Registered here and unregistered in onDestroy, so events reach onEventMainThread for the
        // presenter's whole life.
        EventManager.getInstance().register(this);
    }

    /**
     * Applies enabled state and colours; returns true when there is nothing more to bind.
     */
    private boolean styleBtn(Btn btn, TextView btnView) {
        if (btnView == null) {
            return true;
        }
        if (btn == null) {
            btnView.setVisibility(View.GONE);
            return true;
        }
        // A disabled button gets the btn_disable colour whatever its bgColor is, while textColor
        // is applied in both states.
        if (btn.isDisable()) {
            btnView.setEnabled(false);
            btnView.setBackgroundColor(getContext().getResources().getColor(R.color.btn_disable));
        } else {
            btnView.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBgColor())) {
                // Color.parseColor throws IllegalArgumentException for a malformed colour string;
                // trim only strips surrounding whitespace.
                btnView.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
            }
        }
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            btnView.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        return false;
    }

    private void bindBtn(Btn btn, TextView btnView) {
        // Stops if styleBtn found no view or hid a null config; otherwise visibility depends only
        // on whether the name is empty.
        if (styleBtn(btn, btnView)) return;
        if (TextUtils.isEmpty(btn.getBtnName())) {
            btnView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.VISIBLE);
            btnView.setText(btn.getBtnName());
        }
    }

    private void bindLeftBtn(Btn btn, TextView btnView, int count) {
        if (styleBtn(btn, btnView)) return;
        if (TextUtils.isEmpty(btn.getBtnName())) {
            btnView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.VISIBLE);
            String btnName = "";
            // Both callers pass leftBtn as btn, so reading the field here matches the parameter.
            // %s is replaced by count, so a name of "Done %s" with count 3 shows "Done 3". A name
            // without %s leaves the view visible with an empty label.
            if (!TextUtils.isEmpty(leftBtn.getBtnName()) && leftBtn.getBtnName().contains("%s")) {
                btnName = leftBtn.getBtnName().replace("%s", "" + count);
            }
            btnView.setText(btnName);
        }
    }

    @Override
    public void onStart() {

    }

    private void bindPageInfo(BaseData pageInfo) {
        // Sets the fragment title and service button from the shared page fields; both the info
        // load and the hand-in reply use it.
        TBaseFragment baseFragment = getView().getFragment();
        baseFragment.setPageTitle(pageInfo.getPageTitle());
        baseFragment.handleServiceBtn(pageInfo.getServiceBtn());
    }

    private void startCountDown(TextView tvCountDown, ExamCountDown examCountDown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The duration is the remaining seconds times 1000, ticking once per second; for example,
        // total 3600 and elapsed 600 give 3,000,000 ms. If elapsed is at least total, the duration
        // is zero or less, so the timer finishes at once and runs the timeout actions.
        countDownTimer = new CountDownTimer((examCountDown.getTotalSeconds() - examCountDown.getElapsedSeconds()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (TextUtils.isEmpty(examCountDown.getTitle())) {
                    return;
                }
                // The title is a format string whose placeholder receives the remaining whole
                // seconds as formatted by DateUtil; an empty title leaves the text as it is.
                String title = String.format(examCountDown.getTitle(), DateUtil.formatClockLong(millisUntilFinished / 1000));
                tvCountDown.setText(title);
            }

            @Override
            public void onFinish() {
                if (examCountDown.getTimeoutActions() == null) {
                    return;
                }
                for (ActionBean action : examCountDown.getTimeoutActions()) {
                    // Each timeout action is tagged with this presenter's hash, the value
                    // onEventMainThread compares with targetHash.
                    ActionDispatcher.dispatchAction(action, ExamTestHandinPresenter.this.hashCode());
                }
            }
        };
        countDownTimer.start();
    }

    private void showHandinInfo(CheckHandinInfoData data) {
        // Old cards and sub-presenters are removed first, so a reload replaces the content instead
        // of appending to it.
        view.getContainer().removeAllViews();
        subjectPresenters.clear();
        ExamCountDown examCountDown = data.getExamCountDown();
        TextView tvCountDown = view.getCountDownView();
        if (examCountDown != null) {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText(examCountDown.getTitle());
            // titleColor and bgColor must be valid colour strings, because Color.parseColor throws
            // on a malformed or missing value.
            tvCountDown.setTextColor(Color.parseColor(examCountDown.getTitleColor()));
            tvCountDown.setBackgroundColor(Color.parseColor(examCountDown.getBgColor()));
            countDownAction = examCountDown.getClickAction();
            startCountDown(tvCountDown, examCountDown);
        } else {
            countDownAction = null;
            tvCountDown.setVisibility(View.GONE);
        }

        CheckHandinInfoData.HandInTipsBean handInTips = data.getHandInTips();
        if (handInTips != null) {
            CommonExamTestHandinTipsView handinTipsView = new CommonExamTestHandinTipsView(View.inflate(getContext(), R.layout.common_exam_test_handin_tips_view, null));
            handinTipsView.bindTips(handInTips);
            view.getContainer().addView(handinTipsView.getView());
        }

        List<SubjectsBean> subjectsBeans = data.getSubjects();
        if (subjectsBeans != null) {
            for (SubjectsBean subjectsBean : subjectsBeans) {
                CommonExamTestHandinSubjectView handinSubjectView = new CommonExamTestHandinSubjectView(View.inflate(getContext(), R.layout.common_exam_test_handin_subject_view, null));
                // Each sub-presenter receives this presenter and is added to the container before
                // bindData, so its view is already attached when data is bound.
                CommonExamTestHandinSubjectPresenter handinSubjectPresenter = new CommonExamTestHandinSubjectPresenter(getContext(), this, handinSubjectView);
                subjectPresenters.add(handinSubjectPresenter);
                view.getContainer().addView(handinSubjectPresenter.getView().getView());
                handinSubjectPresenter.bindData(subjectsBean);
            }
        }

        BottomBtnsBean bottomBtnsBean = data.getBottomBtns();
        if (bottomBtnsBean != null) {
            getView().getBottomView().setVisibility(View.VISIBLE);
            this.leftBtn = bottomBtnsBean.getLeft();
            TextView tvLeft = getView().getLeftButton();
            // The left label starts with a count of 0 until updateSubmitState counts the valid
            // subjects.
            bindLeftBtn(leftBtn, tvLeft, 0);
            this.rightBtn = bottomBtnsBean.getRight();
            final TextView tvRight = getView().getRightButton();
            bindBtn(rightBtn, tvRight);
        } else {
            getView().getBottomView().setVisibility(View.GONE);
        }
    }

    /**
     * Copies every option into the POST parameters. The reply's page fields refresh the title and
     * service button, and a clearDbLog in the reply deletes the stored subjects for that log's
     * exam id.
     */
    private void postHandin(String url, Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        if (params != null) {
            for (String key : params.keySet()) {
                requestParams.addParam(key, params.get(key));
            }
        }
        RequestManager requestManager = RequestManager.getInstance();
        JsonResponseHandler<TestHandinResp> handler = new JsonResponseHandler<TestHandinResp>() {
            @Override
            public void onData(JsonObject jsonObject, TestHandinResp testHandinResp) throws Exception {
                // A null reply changes nothing, and neither does a reply without clearDbLog once
                // the page info has been applied.
                if (testHandinResp == null) {
                    return;
                }
                bindPageInfo(testHandinResp);
                ClearDbLog log = testHandinResp.getClearDbLog();
                if (log == null) {
                    return;
                }
                SubjectRepository.getInstance().deleteSubjects(log.getExamId());
            }

            @Override
            public void onResponse(JsonObject jsonObject, int i, String s) throws Exception {

            }
        };
        handler.setDataClass(TestHandinResp.class);
        requestManager.post(requestParams, handler);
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
        // Stops event delivery and cancels any running timer, so neither can update views after
        // destruction.
        EventManager.getInstance().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onEventMainThread(ActionEvent event) {
        // Events carry the hash of the presenter that dispatched the action, and events from any
        // other presenter are ignored.
        if (ExamTestHandinPresenter.this.hashCode() != event.targetHash) {
            return;
        }
        switch (event.type) {
            // Only native-method events are handled. They need an ActionUrl with options, which
            // become the POST parameters sent to event.url.
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if (actionUrl == null) {
                    return;
                }
                Map<String, String> params = actionUrl.getOptions();
                if (params == null) {
                    return;
                }
                postHandin(event.url, params);
                break;
        }
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public void performCountDownClick() {
        if (countDownAction == null) {
            return;
        }
        ActionDispatcher.dispatchAction(countDownAction, hashCode());
    }

    public void performRightAction() {
        if (rightBtn == null) return;
        ActionDispatcher.dispatchAction(rightBtn.getAction(), hashCode());
    }

    public void updateLeftBtn(int count) {
        if (leftBtn == null) return;
        TextView tvLeft = getView().getLeftButton();
        bindLeftBtn(leftBtn, tvLeft, count);
    }

    public void updateSubmitState() {
        if (rightBtn == null) return;
        // canSubmit becomes false at the first invalid subject, but the loop keeps counting valid
        // ones. For example, 3 subjects with 2 valid set the left label to 2 and leave the right
        // button unchanged. With no subjects, canSubmit stays true.
        boolean canSubmit = true;
        int validCount = 0;
        for (CommonExamTestHandinSubjectPresenter subjectPresenter : subjectPresenters) {
            if (!subjectPresenter.isValid()) {
                canSubmit = false;
            } else {
                validCount++;
            }
        }
        updateLeftBtn(validCount);
        if (!canSubmit) return;
        // This method only ever enables the right button; it never sets disable back to true.
        rightBtn.setDisable(false);
        final TextView tvRight = getView().getRightButton();
        bindBtn(rightBtn, tvRight);
    }

    public void loadHandinInfo() {
        // The request handler is built once and reused, so a later call cancels the request in
        // flight before sending again.
        if (requestHandler == null) {
            requestHandler = ExamApiManager.getInstance().examTestCheckHandinInfo(examId).setApiRequestCallback(new ApiCallback<CheckHandinInfoData>() {
                @Override
                public void onSuccess(CheckHandinInfoData response) {
                    // finishLoading runs on both success and failure, and a null response changes
                    // nothing else.
                    finishLoading();
                    if (response == null) {
                        return;
                    }
                    bindPageInfo(response);
                    showHandinInfo(response);
                }

                @Override
                public void onFailure(int errNo, String strMsg) {
                    finishLoading();
                }
            });
        } else {
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }
}

/*
 * Loads the result for one exam id and renders it into the view's container. Each onResume starts
 * a request through a single handler that is built on the first call and reused after that. On
 * success the title and service button go to the view, and the detail is rebuilt as header, info,
 * result-header and per-subject sections, unless the response unikey matches the one last
 * rendered. Call setExamId before the first resume, because the handler receives the id only once.
 */
package com.caltenor.kaoji.module.exam.result;

import android.content.Context;
import android.view.View;

import app.action.TextCompare;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamHeaderBean;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamResultHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamSubjectView;

import java.util.List;

public class ExamResultPresenter extends BasePresenter<ExamResultView> {
    private long examId;
    private ApiRequestHandler requestHandler;
    /**
     * Unikey of the last rendered response, compared on each success to skip rendering identical
     * results again.
     */
    private String unikey = "";

    public ExamResultPresenter(Context context, ExamResultView view) {
        super(context, view);
    }

    @Override
    public void onStart() {
    }


    @Override
    public void onResume() {
        // Refetches on every resume, so returning to the screen refreshes the result; the unikey
        // check limits redraws to changed data.
        requestResult();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * A null detail returns before the container is cleared, so earlier content stays on screen.
     */
    private void renderResult(ExamResultResp.DetailBean detail) {
        if (detail == null) {
            return;
        }
        // Clears the container first so repeated renders replace the sections instead of appending
        // duplicates.
        view.getContainer().removeAllViews();

        //1.页面头部
        final ExamHeaderBean examHeader = detail.getExamHeader();
        // Sections are added in a fixed order (header, info, result header, then subjects), and
        // any null section is skipped.
        if (examHeader != null) {
            View headerView = View.inflate(getContext(), R.layout.common_exam_header_view, null);
            CommonExamHeaderView commonExamHeaderView = new CommonExamHeaderView(headerView);
            commonExamHeaderView.bindHeader(examHeader);
            view.getContainer().addView(commonExamHeaderView.getView());
        }
        //2.成绩综述
        ExamInfoHeaderBean examInfoHeader = detail.getExamInfoHeader();
        if (examInfoHeader != null) {
            View examinfoHeaderView = View.inflate(getContext(), R.layout.common_exam_info_header_view, null);
            CommonExamInfoHeaderView commonExamInfoHeaderView = new CommonExamInfoHeaderView(examinfoHeaderView);
            commonExamInfoHeaderView.bind(examInfoHeader);
            view.getContainer().addView(commonExamInfoHeaderView.getView());
        }
        //3.上部的标题信息
        ExamResultResp.DetailBean.ExamResultHeaderBean examResultHeader = detail.getExamResultHeader();
        if (examResultHeader != null) {
            View resultHeaderView = View.inflate(getContext(), R.layout.common_exam_result_header_view, null);
            CommonExamResultHeaderView commonExamResultHeaderView = new CommonExamResultHeaderView(resultHeaderView);
            commonExamResultHeaderView.bind(examResultHeader);
            view.getContainer().addView(commonExamResultHeaderView.getView());
        }
        //4.科目
        List<ExamResultResp.DetailBean.SubjectListBean> subjectList = detail.getSubjectList();
        if (subjectList != null) {
            // One inflated view per subject, in list order; an empty list adds none.
            for (ExamResultResp.DetailBean.SubjectListBean subjectListBean : subjectList) {
                View subjectListView = View.inflate(getContext(), R.layout.common_exam_subject_view, null);
                CommonExamSubjectView commonExamSubjectView = new CommonExamSubjectView(subjectListView);
                commonExamSubjectView.bind(subjectListBean);
                view.getContainer().addView(commonExamSubjectView.getView());
            }
        }
    }


    private void requestResult() {
        // Both callbacks call finishLoading, so the loading state ends on success and on failure.
        showLoading();
        if (requestHandler == null) {
            // The handler and its callback are built once, with the examId current at that moment;
            // later calls reuse the same handler.
            requestHandler = ExamApiManager.getInstance().examResult(examId).setApiRequestCallback(new ApiCallback<ExamResultResp>() {
                @Override
                public void onSuccess(ExamResultResp examResultResp) {
                    finishLoading();
                    // unikey 未变化时不重新渲染
                    if (TextCompare.isEqual(unikey, examResultResp.getUnikey())) {
                        return;
                    }
                    unikey = examResultResp.getUnikey();
                    getView().showTitle(examResultResp.getPageTitle());
                    getView().showServiceBtn(examResultResp.getServiceBtn());
                    renderResult(examResultResp.getDetail());
                }

                @Override
                public void onFailure(int errCode, String errDesc) {
                    finishLoading();
                }
            });
        } else {
            // On reuse, the earlier call on this handler is cancelled before go() issues it again.
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }

    /**
     * Has to happen before onResume first calls requestResult, since the handler captures the id
     * when it is built.
     */
    public void setExamId(long examId) {
        this.examId = examId;
    }
}

/*
 * Loads one exam's detail and builds the screen from it. onResume calls requestDetail, which sends
 * the exam detail API call for the id given by setExamId. On success, the response's title and
 * service button go to the view, and renderDetail fills the view's container with up to four
 * section views. The request handler is created once and then reused: on each later resume it is
 * cancelled and sent again.
 */
package com.caltenor.kaoji.module.exam.detail;

import android.content.Context;
import android.view.View;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BlockBean;
import com.caltenor.kaoji.bean.ExamDetailResp;
import com.caltenor.kaoji.bean.ExamGuideBean;
import com.caltenor.kaoji.bean.ExamHeaderBean;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.module.exam.detail.view.CommonExamGuideView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;

public class ExamDetailPresenter extends BasePresenter<ExamDetailView> {
    /**
     * Created on the first requestDetail call and kept for all later ones.
     */
    private ApiRequestHandler apiRequest;
    private long examId;

    public ExamDetailPresenter(Context context, ExamDetailView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Each resume fetches the detail again, so coming back to the screen refreshes it.
        requestDetail();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Clears the container, then adds the header, block, exam info header and guide sections in
     * that order. Any section whose bean is null is skipped. A null detail leaves the container as
     * it was.
     */
    private void renderDetail(ExamDetailResp.DetailBean detail) {
        if (detail == null) {
            return;
        }
        //移除所有子视图
        view.getContainer().removeAllViews();
        //头部
        ExamHeaderBean header = detail.getExamHeader();
        if (header != null) {
            // getContext() supplies the Context used to inflate each section.
            CommonExamHeaderView headerView = new CommonExamHeaderView(View.inflate(getContext(), R.layout.common_exam_header_view, null));
            headerView.bindHeader(header);
            view.getContainer().addView(headerView.getView());
        }
        //模块说明
        BlockBean block = detail.getBlock();
        if (block != null) {
            CommonExamBlockView blockView = new CommonExamBlockView(View.inflate(getContext(), R.layout.common_exam_block_view, null));
            blockView.bindBlock(block);
            view.getContainer().addView(blockView.getView());
        }
        //考试信息头部
        ExamInfoHeaderBean examInfoHeader = detail.getExamInfoHeader();
        if (examInfoHeader != null) {
            CommonExamInfoHeaderView infoView = new CommonExamInfoHeaderView(View.inflate(getContext(), R.layout.common_exam_info_header_view, null));
            infoView.bind(examInfoHeader);
            view.getContainer().addView(infoView.getView());
        }
        //考试说明
        ExamGuideBean examGuide = detail.getExamGuide();
        if (examGuide != null) {
            CommonExamGuideView guideView = new CommonExamGuideView(View.inflate(getContext(), R.layout.common_exam_guide_view, null));
            guideView.bindData(examGuide);
            view.getContainer().addView(guideView.getView());
        }
    }

    private void requestDetail() {
        // Every path calls showLoading here and then finishLoading on either success or failure.
        showLoading();
        // The callback and the id are fixed only here, so a setExamId call made after the first
        // request does not change what is fetched.
        if (apiRequest == null) {
            apiRequest = ExamApiManager.getInstance().examDetail(examId).setApiRequestCallback(new ApiCallback<ExamDetailResp>() {
                @Override
                public void onSuccess(ExamDetailResp bean) {
                    finishLoading();
                    getView().showPageTitle(bean.getPageTitle());
                    getView().showServiceBtn(bean.getServiceBtn());
                    //渲染数据集合
                    renderDetail(bean.getDetail());
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    finishLoading();
                }
            });
        } else {
            // Stops any call still running from an earlier resume before the same handler is sent
            // again.
            apiRequest.cancel();
        }
        apiRequest.go();
        addRequestHandler(apiRequest);
    }

    /**
     * Takes effect only if it is called before the first onResume creates the request handler.
     */
    public void setExamId(long examId) {
        this.examId = examId;
    }
}

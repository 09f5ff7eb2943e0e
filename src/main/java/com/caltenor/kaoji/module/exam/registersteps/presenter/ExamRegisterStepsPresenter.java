/*
 * Fetches the registration steps from the exam API on every resume and renders the page title,
 * header and rows into the view. A single request handler is built on first use and then reused,
 * and a repeat call cancels the pending request before sending again. A response whose unikey
 * matches the last rendered one is ignored, so the screen redraws only when the key changes.
 */
package com.caltenor.kaoji.module.exam.registersteps.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamRegisterSteps;
import com.caltenor.kaoji.bean.ExamRegisterStepsHeader;
import com.caltenor.kaoji.bean.ExamRegisterStepsItem;
import com.caltenor.kaoji.module.exam.registersteps.view.ExamRegisterStepsView;

import java.util.List;

public class ExamRegisterStepsPresenter extends BaseViewPresenter<ExamRegisterStepsView> {

    private ApiRequestHandler requestHandler;
    /**
     * Unikey of the last rendered response, compared in onSuccess to skip unchanged data.
     */
    private String unikey = "";
    private TitleBarHelper pageHelper;

    public ExamRegisterStepsPresenter(Context context, ExamRegisterStepsView view) {
        super(context, view);
        pageHelper = new TitleBarHelper(context);
    }

    @Override
    public void onDestroy() { }

    @Override
    public void onStart() { }

    @Override
    public void onResume() {
        // Each resume re-requests, and identical responses are then filtered out by unikey.
        requestSteps();
    }

    @Override
    public void onPause() { }

    @Override
    public void onStop() { }

    private void showItems(List<ExamRegisterStepsItem> items) {
        // A null list keeps the rows already shown.
        if (items == null) {
            return;
        }

        contentView.getAdapter().setItems(items);
        contentView.getAdapter().notifyDataSetChanged();
    }

    private void showHeader(ExamRegisterStepsHeader header) {
        if (header == null){
            return;
        }
        View headerView = contentView.getHeaderView();

        ImageView bgIv = (ImageView) headerView.findViewById(R.id.iv_bg);
        TextView titleTv = (TextView) headerView.findViewById(R.id.tv_title);

        // Like the title color, the background color is parsed only when it is not empty; an empty
        // one falls back to transparent.
        ImageLoader.loadWithSquareSize(bgIv,header.getBgImg(), TextUtils.isEmpty(header.getBgColor())
                ? Color.TRANSPARENT : Color.parseColor(header.getBgColor()));
        titleTv.setText(header.getTitle());
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException on a malformed string; a missing
            // title color keeps the layout's default.
            titleTv.setTextColor(Color.parseColor(header.getTitleColor()));
        }
    }

    private void requestSteps() {
        // The handler and its callback are created only once, so every request shares the same
        // callback and the unikey field it updates.
        if (requestHandler == null) {
            requestHandler = ExamApiManager.getInstance().examRegisterSteps()
                    .setApiRequestCallback(new ApiCallback<ExamRegisterSteps>() {
                        @Override
                        public void onSuccess(ExamRegisterSteps data) {
                            // Loading is finished before any early return, so the indicator stops
                            // even for null or unchanged data.
                            finishLoading();

                            if (data == null) {
                                return;
                            }

                            // 数据未变化时不刷新界面
                            if (TextCompare.isEqual(unikey, data.getUnikey())) {
                                return;
                            }
                            // Example: a first response keyed A is rendered and A is stored; a
                            // later A is skipped, then B replaces the key and everything is
                            // redrawn.
                            unikey = data.getUnikey();

                            pageHelper.bindHeader(data.getPageTitle(), data.getServiceBtn());
                            showHeader(data.getHeader());
                            showItems(data.getItems());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            finishLoading();
                        }
                    });
        } else {
            // Cancelling first keeps a single request outstanding when resumes follow each other
            // quickly.
            requestHandler.cancel();
        }

        requestHandler.go();
        // Hands the handler to the base presenter on every call.
        addRequestHandler(requestHandler);
    }
}

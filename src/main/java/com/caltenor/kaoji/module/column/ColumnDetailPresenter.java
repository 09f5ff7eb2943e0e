/*
 * Loads a column's info and then its term list for a ColumnDetailView. onResume starts the info
 * request only while no info is held and none has been requested. A successful info response is
 * stored, shown, and then chained into the term-list request. Each request handler is created
 * once, registered with addRequestHandler and reused on later calls. Every call shows loading, and
 * a failure reports its message and hides loading. The other lifecycle hooks do nothing.
 */
package com.caltenor.kaoji.module.column;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.StuColumn;

import java.util.Arrays;

public class ColumnDetailPresenter extends BasePresenter<ColumnDetailView> {

    private int columnId;
    private ApiRequestHandler infoRequest;
    private ApiRequestHandler termListRequest;
    private StuColumn.StuColumnInfo columnInfo;
    /**
     * Set before the first info request is sent and never reset here, so later onResume calls do
     * not retry after an info failure.
     */
    private boolean infoRequested = false;

    public ColumnDetailPresenter(Context context, ColumnDetailView view, int columnId) {
        super(context, view);
        this.columnId = columnId;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Runs once per screen: a stored columnInfo or an earlier attempt both skip the request.
        if (columnInfo == null && !infoRequested) {
            loadColumnInfo();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The handler is built on the first call only, and any later call just sends it again.
     * synchronized keeps two callers from building two handlers.
     */
    private synchronized void loadColumnInfo() {
        if (infoRequest == null) {
            infoRequest = StudentColumnApiManager.getInstance().fetchColumnInfo(columnId).setApiRequestCallback(new ApiCallback<StuColumn.fetchStuColumnInfoResp>() {
                @Override
                public void onSuccess(StuColumn.fetchStuColumnInfoResp data) {
                    columnInfo = data.info;
                    getView().showColumnInfo(data.info);
                    // The term list is requested only after info succeeds, so the view always
                    // receives showColumnInfo before showTermList.
                    loadTermList();
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    handleError(errorMsg);
                    // Hides the loading shown when the request was sent; the term list is not
                    // requested after this failure.
                    hideLoading();
                }
            });
            addRequestHandler(infoRequest);
        }
        infoRequested = true;
        getView().showLoading();
        infoRequest.go();
    }

    private void loadTermList() {
        if (termListRequest == null) {
            termListRequest = StudentColumnApiManager.getInstance().fetchColumnTermList(columnId).setApiRequestCallback(new ApiCallback<StuColumn.fetchStuColumnTermListResp>() {
                @Override
                public void onSuccess(StuColumn.fetchStuColumnTermListResp data) {
                    hideLoading();
                    // Arrays.asList wraps the response array as a fixed-size list backed by that
                    // array. The whole response is passed along too.
                    getView().showTermList(Arrays.asList(data.termList), data);
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    handleError(errorMsg);
                    hideLoading();
                }
            });
            addRequestHandler(termListRequest);
        }
        getView().showLoading();
        termListRequest.go();
    }
}

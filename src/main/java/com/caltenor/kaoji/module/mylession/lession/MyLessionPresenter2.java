/*
 * Fetches the subscribed columns one page at a time for MyLessionFragment2. Each fetchColumn call
 * builds a new request for the current page. On success it hides the refresh views and passes only
 * that page to the view, then advances the page if more exist. It keeps no accumulated list and
 * reads no play history.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.proto.StuColumn;

import java.util.Arrays;

/**
 * 我的专栏
 */
public class MyLessionPresenter2 extends SuperPtrPresenter<MyLessionView2> {
    private ApiRequestHandler mColumnApiHandler = null;
    /**
     * The next page to request; each instance has its own, unlike MyLessionPresenter.
     */
    private int mPage = 1;

    public MyLessionPresenter2(Context context, MyLessionView2 baseView) {
        super(context, baseView);
    }

    /**
     * Left empty; the fragment starts loads by calling fetchColumn directly.
     */
    @Override
    public void onPullDownRefresh(int type) {

    }

    @Override
    public void onPullUpLoadMore(int type) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    protected void fetchColumn(boolean resetPage) {
        if (resetPage) {
            mPage = 1;
        }
        // Built again on every fetch so that it requests the current page.
        mColumnApiHandler = StudentColumnApiManager.getInstance().fetchMyLession(mPage).setApiRequestCallback(new ApiRequestCallback<StuColumn.fetchMyStuColumnListResp>() {
            @Override
            public void onSuccess(StuColumn.fetchMyStuColumnListResp serverData) {
                // The indicators are hidden before the view update, on both success and failure.
                hideAllRefreshingView();
                // mPage > 1 is checked before the increment, so the first response is false and
                // later ones are true.
                getView().onUpdateClassList(Arrays.asList(serverData.column), serverData.more, mPage > 1);
                if (serverData.more) {
                    // The page stays the same when more is false.
                    mPage++;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideAllRefreshingView();
                // On failure the page counter is not changed, so a retry asks for the same page.
                showMessage(msg);
                getView().onRefreshFailure();
            }

        });
        mColumnApiHandler.go();
    }
}

/*
 * Base presenter that pairs a view with a request interactor. The view helpers forward to the
 * view. onDestroy drops the context and the view and cancels the interactor's requests, so the
 * view helpers must not be called after it.
 */
package com.caltenor.base.mvp;

import android.content.Context;

import com.caltenor.afdl.mvp.base.presenter.BasePresenter;
import com.caltenor.afdl.mvp.base.view.BaseView;

public abstract class SuperBasePresenter<M extends BaseHttpInterceptor, V extends BaseView> implements BasePresenter {
    /**
     * The constructor does not set this; subclasses assign it, and onDestroy skips the cancel
     * while it is still null.
     */
    public M mHttpRequestInteractor;
    public V mViewInstance;

    public SuperBasePresenter(Context context, V baseView) {
        mViewInstance = baseView;
        mContext = context;
    }

    private Context mContext;

    public Context getContext() {
        return this.mContext;
    }

    public void hideAllRefreshingView() {
        mViewInstance.hideProcessingView();
    }

    public void showRefreshingView() {
        mViewInstance.showProcessingView();
    }

    @Override
    public void onDestroy() {
        mContext = null;
        if (this.mHttpRequestInteractor != null)
            mHttpRequestInteractor.cancelRequest();
        mViewInstance = null;
    }

    public void onRefreshFailure() {
        this.mViewInstance.onRefreshFailure();
    }
}

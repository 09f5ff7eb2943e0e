/*
 * Base presenter for pull-to-refresh screens that holds no context, only a last-id value, a view
 * and a request interactor. On destroy it cancels and drops the interactor but keeps the view.
 */
package com.caltenor.base.mvp;

import com.caltenor.afdl.mvp.ptr.BasePtrView;

public abstract class SuperBasePtrPresenter<M extends BaseHttpInterceptor, V extends BasePtrView>
        implements BasePtrPresenter {
    public int mLastId = 0;

    public void resetLastId() {
        mLastId = 0;
    }

    public M mHttpRequestInteractor;
    public V mViewInstance;

    public SuperBasePtrPresenter(V view) {
        mViewInstance = view;
    }

    /**
     * Ends both the processing indicator and the list's refresh state.
     */
    public void hideAllRefreshingView() {
        mViewInstance.hideProcessingView();
        mViewInstance.onRefreshFinish();
    }

    @Override
    public void onDestroy() {
        if (this.mHttpRequestInteractor != null)
            mHttpRequestInteractor.cancelRequest();
        this.mHttpRequestInteractor = null;
    }

    public void onRefreshFailure() {
        mViewInstance.onRefreshFailure();
    }
}

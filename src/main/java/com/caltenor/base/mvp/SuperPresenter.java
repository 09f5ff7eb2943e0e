/*
 * Base presenter that forwards status and messages to its view and keeps track of the API request
 * handlers started for it. Handlers are registered while the presenter is live. onDestroy drops
 * the context and the view, destroys every registered handler, discards the list and unregisters
 * the presenter from the event manager. After that, register and unregister calls do nothing
 * because the list is null, and the view-forwarding methods must not be called.
 */
package com.caltenor.base.mvp;

import android.content.Context;

import com.caltenor.afdl.mvp.base.presenter.BasePresenter;
import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.event.EventManager;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperPresenter<V extends BaseView>
        implements BasePresenter {

    protected V mView;

    public SuperPresenter(Context context, V baseView) {
        this.mView = baseView;
        mContext = context;
    }

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void hideAllRefreshingView() {
        this.mView.hideProcessingView();
    }

    public void showRefreshingView() {
        this.mView.showProcessingView();
    }


    public void onRefreshFailure() {
        this.mView.onRefreshFailure();
    }

    public void showErrormessage(String message) {
        this.mView.showErrorMessage(message);
    }

    public void showMessage(String message) {
        this.mView.showMessage(message);
    }

    public V getView() {
        return this.mView;
    }

    @Override
    public void onDestroy() {
        mContext = null;
        mView = null;
        unregisterAllApiHandler();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Holds each handler at most once; onDestroy sets it to null, and the null checks below guard
     * against that.
     */
    private List<ApiRequestHandler> mApiRequestHandlers = new ArrayList<>();

    public void unregisterApiHandler(ApiRequestHandler requestHandler) {
        if (mApiRequestHandlers != null) {
            // Only a handler that is still registered is destroyed, so a second call with the same
            // handler does nothing.
            if (requestHandler != null && mApiRequestHandlers.contains(requestHandler)) {
                mApiRequestHandlers.remove(requestHandler);
                requestHandler.destroy();
            }
        }
    }

    public void registerApiHandler(ApiRequestHandler requestHandler) {
        if (mApiRequestHandlers != null && requestHandler != null) {
            // Duplicates are skipped, so each handler is destroyed only once when the presenter is
            // torn down.
            if (!mApiRequestHandlers.contains(requestHandler)) {
                mApiRequestHandlers.add(requestHandler);
            }
        }
    }

    private void unregisterAllApiHandler() {
        if (mApiRequestHandlers != null) {
            for (ApiRequestHandler apiRequest : mApiRequestHandlers) {
                apiRequest.destroy();
            }
            mApiRequestHandlers.clear();
            // With the list nulled, later register calls become no-ops instead of adding handlers
            // to a destroyed presenter.
            mApiRequestHandlers = null;
        }
    }

    public void onError(String errorMessage) {
        // Ends the refresh state first, then shows the message.
        onRefreshFailure();
        showErrormessage(errorMessage);
    }

}

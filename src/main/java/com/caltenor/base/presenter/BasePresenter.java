/*
 * Base presenter that forwards loading, messages and errors to a view of type V and tracks API
 * request handlers. Each handler is kept once and destroyed when it is removed or when onDestroy
 * runs. onDestroy also drops the view and context and unregisters from EventManager.
 */
package com.caltenor.base.presenter;

import android.content.Context;

import com.caltenor.afdl.lifecycle.Lifecycle;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.event.EventManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<V extends BaseView> implements Lifecycle {
    protected V view;
    protected Context context;

    private List<ApiRequestHandler> apiHandlers = new ArrayList<ApiRequestHandler>();

    public BasePresenter(Context context, V view) {
        this.view = view;
        this.context = context;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public void showLoading() {
        view.showLoading();
    }

    /** Ends the loading that showLoading started (the pair most presenters call around a request). */
    public void finishLoading() {
        view.hideLoading();
    }

    public void showWarning(String message) {
        view.showError(message);
    }

    public void hideLoading() {
        view.hideLoading();
    }

    /**
     * Ends loading through updateEmptyView first, then shows the message as a plain toast via the
     * view.
     */
    public void handleError(String message) {
        updateEmptyView();
        showToast(message);
    }

    public void updateEmptyView() {
        view.hideLoading();
    }

    public void addRequestHandler(ApiRequestHandler handler) {
        // After onDestroy the list is null, so later adds and removes are ignored instead of
        // failing.
        if (apiHandlers == null) return;
        if (handler != null && !apiHandlers.contains(handler)) {
            apiHandlers.add(handler);
        }
    }

    public void removeRequestHandler(ApiRequestHandler handler) {
        if (apiHandlers == null) return;
        if (handler != null && apiHandlers.contains(handler)) {
            apiHandlers.remove(handler);
            // A handler is destroyed only if it was tracked; an untracked handler is left alone.
            handler.destroy();
        }
    }

    private void clearHandlers() {
        if (apiHandlers == null) return;
        for (ApiRequestHandler handler : apiHandlers) {
            handler.destroy();
        }
        apiHandlers.clear();
        apiHandlers = null;
    }

    public void showToast(String message) {
        view.showMessage(message);
    }

    @Override
    public void onDestroy() {
        // view is null from here on, so the forwarding methods must not be called after onDestroy.
        context = null;
        view = null;
        clearHandlers();
        EventManager.getInstance().unregister(this);
    }
}

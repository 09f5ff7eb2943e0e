/*
 * View contract for progress display, plain and error messages, and refresh failure.
 */
package com.caltenor.afdl.mvp.base.view;

public interface BaseView {
    void showProcessingView();

    void hideProcessingView();

    void showMessage(String msg);

    void showErrorMessage(String err);

    void onRefreshFailure();
}

package com.caltenor.afdl.view;

/**
 * 描述：BaseView
 */

public interface BaseView {
    /**
     * Display states a screen offers: loading, plain messages, empty results and errors.
     */
    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void dismissLoading();

    void showError(String message);
}

package com.caltenor.afdl.view;

/**
 * 描述：BaseView
 */

public interface BaseView {
    /**
     * Display states a screen offers: loading, dismissing the loading, plain messages and errors.
     */
    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void dismissLoading();

    void showError(String message);
}

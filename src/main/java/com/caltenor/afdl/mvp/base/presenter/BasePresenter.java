package com.caltenor.afdl.mvp.base.presenter;

/**
 * Lifecycle hooks a presenter receives from its host: start, resume, pause, stop, destroy.
 */
public interface BasePresenter {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

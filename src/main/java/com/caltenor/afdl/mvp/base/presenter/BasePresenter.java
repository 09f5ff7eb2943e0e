/*
 * Presenter contract that adds start, resume, pause, stop and destroy callbacks to Lifecycle.
 */
package com.caltenor.afdl.mvp.base.presenter;

import com.caltenor.afdl.lifecycle.Lifecycle;

public interface BasePresenter extends Lifecycle {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

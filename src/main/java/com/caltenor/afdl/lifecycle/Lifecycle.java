package com.caltenor.afdl.lifecycle;

/**
 * Callbacks a component implements to follow its host's start, resume, pause, stop and destroy
 * steps.
 */
public interface Lifecycle {
    void onStart();

    void onResume();

    void onDestroy();

    void onPause();

    void onStop();
}

/*
 * Keeps one process-wide list of Resettable objects and resets all of them on an RxJava io thread
 * once the Observable from resetAllAsync is subscribed; it completes without emitting items.
 */
package com.caltenor.base.util;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 重置管理器
 */
public class ResetManager {
    private static ResetManager instance = new ResetManager();
    private List<Resettable> resettables = new ArrayList<>();

    private ResetManager() {
    }

    public static ResetManager getInstance() {
        return instance;
    }

    /**
     * Calls reset in registration order; an exception from one skips the rest and onCompleted.
     */
    private void resetAll(Subscriber subscriber) {
        for (Resettable resettable : resettables) {
            resettable.reset();
            Logger.d(resettable.getClass().getSimpleName() + " reseted!");
        }
        subscriber.onCompleted();
    }

    public void register(Resettable resettable) {
        // Null is ignored but duplicates are not, so an object registered twice is reset twice.
        if (resettable != null) {
            resettables.add(resettable);
        }
    }

    public Observable resetAllAsync() {
        // Nothing runs until subscription, and each subscription repeats the full reset.
        return Observable.create(subscriber -> {
            resetAll(subscriber);
        }).subscribeOn(Schedulers.io());
    }
}

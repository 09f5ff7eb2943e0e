/*
 * Keeps a process-wide registry of ResetAbleInterface objects and resets all of them on demand.
 * Objects register and unregister through the add and remove methods. resetAll returns an
 * Observable that does nothing until it is subscribed; it then calls reset on each registered
 * object on an I/O scheduler thread and completes.
 */
package com.caltenor.base.utils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ResetAbleInterfaceManager {

    private static ResetAbleInterfaceManager ourInstance = new ResetAbleInterfaceManager();

    private List<ResetAbleInterface> resetAbleLists = new ArrayList<>();

    public static ResetAbleInterfaceManager getInstance() {
        return ourInstance;
    }

    private ResetAbleInterfaceManager() {

    }

    public void addResetAbleImpl(ResetAbleInterface resetAble){
        if(resetAble != null){
            // Duplicates are allowed: an object added twice is reset twice, and a single
            // removeResetAbleImpl call drops only one of its entries.
            resetAbleLists.add(resetAble);
        }
    }

    public void removeResetAbleImpl(ResetAbleInterface resetAble){
        resetAbleLists.remove(resetAble);
    }

    public Observable resetAll(){
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber subscriber = (Subscriber)o;
                for(ResetAbleInterface u : resetAbleLists){
                    u.reset();
                    Logger.d(u.getClass().getSimpleName() + " reseted!");
                }
                // If any reset throws, the loop stops early, so the remaining objects are not
                // reset and onCompleted is never reached.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }
}

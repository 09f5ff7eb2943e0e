/*
 * Keeps the current play mode, which starts as repeat-list, and stores it in shared preferences by
 * enum ordinal. The constructor reads the stored ordinal on an io thread and sets the field on the
 * main thread, so getPlayMode returns the default until that read lands. updatePlayMode sets the
 * field at once and saves it on an io worker.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.afdl.utils.SharePrefUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 这个类用来管理播放模式
 */

public class PlayModeManager {
    private static final String SHARED_PREFRENCES_PLAY_MODE_KEY = "SHARED_PREFRENCES_PLAY_MODE_KEY";

    private static PlayModeManager ourInstance = new PlayModeManager();

    public static PlayModeManager getInstance() {
        return ourInstance;
    }

    private PlayMode mPlayMode = PlayMode.PLAY_MODE_REPEAT_LIST;

    private PlayModeManager() {
        //这里初始化之前的playmode缓存
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Falls back to the repeat-list ordinal when no value has been saved yet.
                int n = SharePrefUtils.getInstance().get(SHARED_PREFRENCES_PLAY_MODE_KEY, PlayMode.PLAY_MODE_REPEAT_LIST.ordinal());
                subscriber.onNext(n);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(n -> {
            // Maps the ordinal back through values(), so reordering the enum changes which mode a
            // saved number restores.
            mPlayMode = PlayMode.values()[n];
        });

    }

    public PlayMode getPlayMode() {
        return mPlayMode;
    }

    /**
     * The worker is unsubscribed in finally, so it is released even if the save throws.
     */
    public void updatePlayMode(final PlayMode playMode) {
        mPlayMode = playMode;
        Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(() -> {
            try {
                SharePrefUtils.getInstance().put(SHARED_PREFRENCES_PLAY_MODE_KEY,playMode.ordinal());
            } finally {
                worker.unsubscribe();
            }
        });
    }


}

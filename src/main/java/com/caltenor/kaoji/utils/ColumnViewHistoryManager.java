/*
 * Keeps an in-memory map of which items have been viewed in each column, backed by a database
 * table. loadHistory reads every stored row through RxUtils.applyIoSchedulers and merges it into
 * the map; insertHistory adds to the map at once and then writes the row the same way. isInHistory
 * answers from the map alone. Map access is synchronized on the singleton, and reset clears only
 * memory, not stored rows.
 */
package com.caltenor.kaoji.utils;

import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.ColumnDetailViewHistory;
import com.caltenor.kaoji.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ColumnViewHistoryManager implements ResetAbleInterface {
    private static final ColumnViewHistoryManager ourInstance = new ColumnViewHistoryManager();
    //<ColumnId,SongId>
    private Map<Integer, List<Integer>> mColumnHistoryMap = new HashMap<>();

    public static ColumnViewHistoryManager getInstance() {
        return ourInstance;
    }

    private ColumnViewHistoryManager() {
    }

    public void loadHistory() {
        Observable.create(subscriber -> {
            List<ColumnDetailViewHistory> list = DBHelper.getInstance().getDaoSession().getColumnDetailViewHistoryDao().loadAll();
            for (ColumnDetailViewHistory h : list) {
                // The lock is taken per row, so callers on other threads can read or insert
                // between rows while loading runs.
                synchronized (this) {
                    makeSureColumnNotNull(h.getColumnId());
                    mColumnHistoryMap.get(h.getColumnId()).add(h.getSongId());
                }
            }
            subscriber.onCompleted();
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 判断是否在获取的历史中
     */
    public synchronized boolean isInHistory(int columnId, int termId) {
        // After insertHistory(3, 42), isInHistory(3, 42) is true and isInHistory(3, 7) is false; a
        // column with no entry gives false.
        return mColumnHistoryMap.get(columnId) == null ? false : mColumnHistoryMap.get(columnId).contains(termId);
    }

    /**
     * 本地数据库相应的columnId历史添加
     */
    public void insertHistory(int columnId, int termId) {
        // The map is updated first and synchronously, so isInHistory sees the new id before the
        // database write has run.
        synchronized (this) {
            makeSureColumnNotNull(columnId);
            mColumnHistoryMap.get(columnId).add(termId);
        }
        Observable.create(subscriber -> {
            ColumnDetailViewHistory h = new ColumnDetailViewHistory();
            h.setColumnId(columnId);
            h.setSongId(termId);
            DBHelper.getInstance().getDaoSession().getColumnDetailViewHistoryDao().insertOrReplace(h);
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

    @Override
    public synchronized void reset() {
        mColumnHistoryMap.clear();
    }

    /**
     * Callers must hold this object's lock; every call site here is inside a synchronized block or
     * method.
     */
    private void makeSureColumnNotNull(int columnId) {
        if (mColumnHistoryMap.get(columnId) == null) {
            mColumnHistoryMap.put(columnId, new ArrayList<>());
        }
    }
}

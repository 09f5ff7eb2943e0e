/*
 * Keeps a time-ordered play history of column term entries in the HistorySong table, each row
 * holding the entry's protobuf bytes along with its url, song id, column id and time.
 * insertHistory puts the given entry into the in-memory list at once. It then rewrites that song's
 * row on an io thread and posts a PlayHistoryEvent. loadHistory(int) fills the same in-memory list
 * on the main thread, and isInHistory reads only that list, so its answer follows whichever of
 * these two ran last. The other loaders return Observables that the caller must subscribe to, and
 * reset clears memory only.
 */
package com.caltenor.kaoji.module.player;

import android.text.TextUtils;

import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.HistorySong;
import com.caltenor.db.bean.HistorySongDao;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一个用于处理播放历史管理的类
 */
public class PlayHistoryManager implements ResetAbleInterface {

    /**
     * Eager singleton built when the class loads, so every caller shares the same lists.
     */
    private static PlayHistoryManager ourInstance = new PlayHistoryManager();

    private PlayHistoryManager() {
    }

    /**
     * Holds either the entries from the last loadHistory(int) or the single entry from the last
     * insertHistory; isInHistory reads nothing else.
     */
    private List<StuColumn.StuColumnTermList> mHistoryList = new ArrayList<>();
    private List<StuColumn.StuColumnTermList> mSongList = new ArrayList<>();

    public static PlayHistoryManager getInstance() {
        return ourInstance;
    }

    /**
     * Linear scan comparing each entry's audio to url with TextUtils.equals, which also treats two
     * nulls as equal; returns false while the list is empty.
     */
    public boolean isInHistory(String url) {
        for (StuColumn.StuColumnTermList item : mHistoryList) {
            if (TextUtils.equals(item.audio, url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the newest count rows, sorted by Time descending. A row whose bytes fail to parse is
     * skipped, so for count 10 with one bad row the list holds 9 entries.
     */
    private Observable<List<StuColumn.StuColumnTermList>> invokeLoadHistory(int count) {
        return Observable.create((Observable.OnSubscribe<List<StuColumn.StuColumnTermList>>) subscriber -> {
            List<HistorySong> list = DBHelper.getInstance().getDaoSession().getHistorySongDao().queryBuilder().limit(count).orderDesc(HistorySongDao.Properties.Time).list();
            List<StuColumn.StuColumnTermList> historyList = new ArrayList<>();
            for (HistorySong song : list) {
                try {
                    historyList.add(StuColumn.StuColumnTermList.parseFrom(song.getData()));
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
            // Emits nothing if the subscriber left before the query finished.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(historyList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fire-and-forget: mHistoryList is swapped on the main thread only after the io query returns,
     * so isInHistory sees the old contents until then.
     */
    public void loadHistory(int count) {
        invokeLoadHistory(count).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            mHistoryList.clear();
            mHistoryList.addAll(list);
        });
    }

    /**
     * Emits the newest entry for the column id, or null when no row matches or its bytes fail to
     * parse; it emits even if the subscriber has left.
     */
    public Observable<StuColumn.StuColumnTermList> loadSongByColumnId(int id) {
        return Observable.create((Observable.OnSubscribe<StuColumn.StuColumnTermList>) subscriber -> {
            List<HistorySong> list = DBHelper.getInstance().getDaoSession().getHistorySongDao().queryBuilder().where(HistorySongDao.Properties.ColumnId.eq(id)).limit(1).orderDesc(HistorySongDao.Properties.Time).list();
            StuColumn.StuColumnTermList termList = null;
            if (list.size() > 0) {
                try {
                    termList = StuColumn.StuColumnTermList.parseFrom(list.get(0).getData());
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
            subscriber.onNext(termList);
            subscriber.onCompleted();
        }).compose(RxUtils.applyIoSchedulers());
    }

    /**
     * Pages through the history from newest to oldest. For example, limit 20 with offset 40 yields
     * rows 41 to 60, minus any row whose bytes fail to parse.
     */
    public Observable<List<StuColumn.StuColumnTermList>> loadHistory(int limit, int offset) {
        return Observable.create((Observable.OnSubscribe<List<StuColumn.StuColumnTermList>>) subscriber -> {
            List<HistorySong> list = DBHelper.getInstance().getDaoSession().getHistorySongDao().queryBuilder().limit(limit).offset(offset).orderDesc(HistorySongDao.Properties.Time).list();
            List<StuColumn.StuColumnTermList> historyList = new ArrayList<>();
            for (HistorySong song : list) {
                try {
                    StuColumn.StuColumnTermList singleInfo = StuColumn.StuColumnTermList.parseFrom(song.getData());
                    historyList.add(singleInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(historyList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Entries that are null or have an empty audio are ignored. Otherwise the in-memory list
     * shrinks to this one entry, so isInHistory then matches only its url.
     */
    public void insertHistory(StuColumn.StuColumnTermList info) {
        if (info != null && !TextUtils.isEmpty(info.audio)) {
            mHistoryList.clear();
            mHistoryList.add(info);
            // The empty subscribe at the end is what starts this write, since Observable.create
            // does nothing until subscribed.
            Observable.create((Observable.OnSubscribe<HistorySong>) subscriber -> {
                HistorySong historySong = new HistorySong();
                // This timestamp is the only sort key every loader uses, so a re-inserted song
                // moves to the top of the history.
                historySong.setTime(new Date(System.currentTimeMillis()));
                historySong.setUrl(info.audio);
                historySong.setSongId(info.id);
                historySong.setColumnId(info.columnId);
                historySong.setData(MessageNano.toByteArray(info));
                //首先查询数据中是否已存在数据，存在则先删除再插入最新的数据
                DBHelper.getInstance().getDaoSession().getHistorySongDao().queryBuilder().where(HistorySongDao.Properties.SongId.eq(info.id)).buildDelete().executeDeleteWithoutDetachingEntities();
                DBHelper.getInstance().getDaoSession().getHistorySongDao().insertOrReplace(historySong);
                // Posted from the io worker after the insert, so the row exists by the time the
                // event goes out.
                PlayHistoryEvent event = new PlayHistoryEvent();
                event.mSingleInfo = info;
                EventManager.getInstance().postEvent(event);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(historySong);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(historySong -> {
            });
        }
    }

    @Override
    public void reset() {
        // Only the in-memory lists are cleared; the stored history rows stay.
        mSongList.clear();
        mHistoryList.clear();
    }
}

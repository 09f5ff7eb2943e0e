/*
 * Holds the current play list and its column info in memory and mirrors them to the PlayList
 * table. Each row stores one term entry's protobuf bytes, plus the column info bytes as extra.
 * insertPlayList updates memory at once, then on an io thread it empties the table and inserts one
 * row per entry. loadPlayList rebuilds the list from the rows on an io thread. On the main thread
 * it then swaps the list into mSongList and hands it to the application as the default play list
 * type.
 */
package com.caltenor.kaoji.module.player;

import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.PlayList;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 这个类用来管理整个播放器的列表
 */

public class PlayListManager implements ResetAbleInterface {
    private static PlayListManager ourInstance = new PlayListManager();

    public static PlayListManager getInstance() {
        return ourInstance;
    }

    /**
     * getPlayList returns this same instance, so callers see each later clear and addAll made
     * here.
     */
    private List<StuColumn.StuColumnTermList> mSongList = new ArrayList<>();
    /**
     * A single value for the whole list, because every row stores the same extra bytes.
     */
    private StuColumn.StuColumnInfo mColumnInfo;

    private PlayListManager() {
    }

    public List<StuColumn.StuColumnTermList> getPlayList() {
        return mSongList;
    }

    public StuColumn.StuColumnInfo getColumnInfo(){
        return mColumnInfo;
    }

    /**
     * Rows come back in query order with no sort clause. Any parse failure ends the loop, but the
     * entries read before it are still emitted.
     */
    public void loadPlayList() {
        Observable.create((Observable.OnSubscribe<List<StuColumn.StuColumnTermList>>) subscriber -> {
            List<PlayList> lists = DBHelper.getInstance().getDaoSession().getPlayListDao().queryBuilder().list();
            List<StuColumn.StuColumnTermList> result = new ArrayList<>();
            try {
                for (PlayList list : lists) {
                    StuColumn.StuColumnTermList singleInfo = StuColumn.StuColumnTermList.parseFrom(list.getData());
                    result.add(singleInfo);
                    // Set only while null, so a value already held in memory (from an earlier
                    // load or insertPlayList) stays.
                    if(mColumnInfo == null){
                        mColumnInfo = StuColumn.StuColumnInfo.parseFrom(list.getExtra());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also emits an empty list for an empty table, which leads onNext to clear mSongList.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).onBackpressureDrop().retry().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<StuColumn.StuColumnTermList>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<StuColumn.StuColumnTermList> list) {
                mSongList.clear();
                mSongList.addAll(list);
                //归为默认播放列表
                MApplication.getAppContext().addPlayList(list, PlayListType.PLAY_LIST_TYPE_UNKNOW);
            }
        });
    }

    /**
     * A null or empty list is ignored, and the current list and column info are kept. Memory is
     * updated on the caller thread before the write, so getPlayList shows the new list at once.
     */
    public void insertPlayList(List<StuColumn.StuColumnTermList> list, StuColumn.StuColumnInfo columnInfo) {
        if (list == null || list.size() == 0) {
            return;
        }
        mSongList.clear();
        mSongList.addAll(list);
        mColumnInfo = columnInfo;
        Observable.create((Observable.OnSubscribe<List<StuColumn.StuColumnTermList>>) subscriber -> {
            // Emptying the table first makes it hold only this list: three entries give three
            // rows, each with the same columnInfo bytes as extra.
            DBHelper.getInstance().getDaoSession().getPlayListDao().deleteAll();
            for (StuColumn.StuColumnTermList info : list) {
                PlayList playList = new PlayList();
                playList.setData(MessageNano.toByteArray(info));
                playList.setExtra(MessageNano.toByteArray(columnInfo));
                DBHelper.getInstance().getDaoSession().getPlayListDao().insert(playList);
            }
        }).subscribeOn(Schedulers.io()).onBackpressureDrop().retry().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<StuColumn.StuColumnTermList>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<StuColumn.StuColumnTermList> list) {

            }
        });
    }


    @Override
    public void reset() {
        // TODO 处理PlayListManager的单例对象的重置操作
    }
}

/*
 * Keeps exam records grouped by eid, both in two in-memory maps and in the ExamRecordInfo table.
 * loadExamRecords fills the maps from the table, addRecord replaces one subject's record in the
 * maps and writes it, and deleteExamRecord and reset drop whole groups. getErrorCount reads the
 * error map. Map work happens under this instance's monitor, while database work runs on an RxJava
 * io thread, so the writing methods return before it finishes. loadVideoInfo and
 * updateVideoInfoSubject use the table alone.
 */
package com.caltenor.kaoji.module.exam.db;

import android.text.TextUtils;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.ExamRecordInfo;
import com.caltenor.db.bean.ExamRecordInfoDao;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamSubjectDbHelper implements ResetAbleInterface {

    /**
     * Created eagerly at class load; with the private constructor this is the only instance.
     */
    private static ExamSubjectDbHelper ourInstance = new ExamSubjectDbHelper();

    public static ExamSubjectDbHelper getInstance() {
        return ourInstance;
    }

    private ExamSubjectDbHelper() {
    }


    //处于上传阶段的列表
    private Map<Integer, List<ExamRecordInfo>> mListMap = new HashMap<>();
    /**
     * Both maps key lists of records by eid and are guarded by this instance's monitor; addRecord
     * keeps one record per sid in each list.
     */
    private Map<Integer, List<ExamRecordInfo>> mErrorList = new HashMap<>();

    public void loadExamRecords() {
        // With two subscribeOn calls, the one nearest the source (Schedulers.io) sets the thread,
        // so the query and the map updates run after this method returns.
        Observable.create(subscriber -> {
            List<ExamRecordInfo> list = DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().list();
            // Inside the lambda this is the helper itself, so this is the same monitor the
            // synchronized methods take.
            synchronized (this) {
            if (list.size() > 0) {
                for (ExamRecordInfo record : list) {
                    // State 2 records go to mListMap and state 3 records to the error list; other
                    // states are skipped. Records are appended to whatever the lists already hold.
                    if (record.getState() == 2) {
                        if (!mListMap.containsKey(record.getEid())) {
                            mListMap.put(record.getEid(), new ArrayList<>());
                            Logger.i("创建eid");
                        }
                        mListMap.get(record.getEid()).add(record);
                    } else if (record.getState() == 3) {//错误的,只有本地文件还在时才放入错误列表
                        if (!mErrorList.containsKey(record.getEid())) {
                            // For the first state 3 record of an eid, the error list is created
                            // only if its commitURL is a local path whose file exists; otherwise
                            // that record is skipped.
                            record.toVideoInfo();
                            if (isLocal(record.mVideoInfo.commitURL) && FileUtils.fileExists(record.mVideoInfo.commitURL)) {
                                mErrorList.put(record.getEid(), new ArrayList<>());
                                Logger.i("创建eid");
                            } else {
                                continue;
                            }
                        }
                        mErrorList.get(record.getEid()).add(record);
                    }
                }
            }
            }
            // No onNext is emitted; the observer only sees completion, or a query exception in its
            // empty onError.
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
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
     * 新加一个进入考试的习题
     *
     * @param eid
     * @param eStatus
     */
    public synchronized void addRecord(int eid, int eStatus, Data.VideoInfo videoInfo, Data.Subject subject) {
        // synchronized covers building and subscribing. The body runs later on the io thread and
        // takes the same lock around the map updates.
        Observable.create(subscriber -> {
            synchronized (this) {
            // Records with this sid are removed first, so each call replaces the subject's entry:
            // eid 5 holding sids 7 and 8, called for sid 7, ends with sid 8 plus the new record.
            if (!mListMap.containsKey(eid)) {
                mListMap.put(eid, new ArrayList<>());
                Logger.i("创建eid");
            } else {
                List<ExamRecordInfo> list = mListMap.get(eid);
                Iterator<ExamRecordInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getSid() == subject.sid) {
                        iterator.remove();
                    }
                }
            }
            ExamRecordInfo info;
            info = new ExamRecordInfo();
            info.setEid(eid);
            info.setSid(subject.sid);
            info.setStatus(eStatus);
            info.setSubjectInfo(toBytes(subject));
            // With a null videoInfo the state and video bytes stay unset and the record joins
            // mListMap only, never the error list.
            if (videoInfo != null) {
                info.setState(videoInfo.state);
                info.setVideoInfo(com.google.protobuf.nano.MessageNano.toByteArray(videoInfo));
            }
            mListMap.get(eid).add(info);
            // The error list is created for every eid seen here even if nothing gets added, and
            // same-sid entries are removed, so a subject's old error does not linger.
            if (!mErrorList.containsKey(eid)) {
                mErrorList.put(eid, new ArrayList<>());
                Logger.i("创建eid");
            } else {
                List<ExamRecordInfo> list = mErrorList.get(eid);
                Iterator<ExamRecordInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getSid() == subject.sid) {
                        iterator.remove();
                    }
                }
            }
            //检测这个是错误类的还是完成类的
            if (videoInfo != null) {
                // Only state 3 puts the new record in the error list. A subject that failed before
                // and now comes back with state 2 no longer counts as an error.
                if (videoInfo.state == 3) {  //放到错误的地方去
                    mErrorList.get(eid).add(info);
                } else if (videoInfo.state == 2) { //完成上传
                    if (mErrorList.containsKey(eid)) {
                        List<ExamRecordInfo> list = mErrorList.get(eid);
                        ExamRecordInfo recordRemove = null;
                        for (ExamRecordInfo record : list) {
                            if (record.getSid() == subject.sid) {
                                recordRemove = record;
                                break;
                            }
                        }
                        //删除不合格的
                        if (recordRemove != null) {
                            list.remove(recordRemove);
                            Logger.i("曾经有过上传失败的,现在溢出");
                        }
                    }
                } else {
                    Logger.i("开始上传的");
                }
            }
            //这里增加一个录入
            DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().insertOrReplace(info);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception in the body, such as from a null subject, ends here and is
                        // only logged; map changes made before it stay.
                        Logger.e(e, "addRecord failed");
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    /**
     * Returns the error list's size, or 0 when the eid has no list or the list is empty; it shares
     * the lock with the io-thread bodies.
     */
    public synchronized int getErrorCount(int eid) {
        if (mErrorList.containsKey(eid)) {
            int errorCount = mErrorList.get(eid).size();
            if (errorCount > 0) {
                return errorCount;
            }
        }
        return 0;
    }


    /**
     * Each subscription queries the table anew on the io thread and delivers on the main thread.
     * It filters on Status (not State) equal to 2 and never reads the maps.
     */
    public Observable<List<ExamRecordInfo>> loadVideoInfo(int eid) {
        return Observable.create(new Observable.OnSubscribe<List<ExamRecordInfo>>() {
            @Override
            public void call(final Subscriber<? super List<ExamRecordInfo>> subscriber) {
                List<ExamRecordInfo> list = DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().where(ExamRecordInfoDao.Properties.Eid.eq(eid), ExamRecordInfoDao.Properties.Status.eq(2)).list();
                for (ExamRecordInfo info : list) {
                    info.toSubject();
                    info.toVideoInfo();
                    //本地视频仍处于状态1的,标记为状态3
                    if (info.mVideoInfo != null && isLocal(info.mVideoInfo.commitURL)) {
                        if (info.mVideoInfo.state == 1) {
                            info.mVideoInfo.state = 3;
                            info.setState(info.mVideoInfo.state);
                        }
                    }
                }
                // If the subscriber unsubscribed during the query, nothing is emitted.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 更新答案
     *
     * @param eid
     */
    public void updateVideoInfoSubject(int eid, Data.Subject subject) {
        // A null subject does nothing. Otherwise every row for this eid and sid gets the new
        // subject bytes; the maps are neither read nor changed.
        if (subject != null) {
            Observable.create(subscriber -> {
                List<ExamRecordInfo> list = DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().where(ExamRecordInfoDao.Properties.Eid.eq(eid), ExamRecordInfoDao.Properties.Sid.eq(subject.sid)).list();
                if (list.size() > 0) {
                    for (ExamRecordInfo record : list) {
                        record.setSubjectInfo(toBytes(subject));
                        DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().insertOrReplace(record);
                    }
                }
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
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
    }

    /**
     * The maps lose the eid at once under the lock; the database rows are deleted later on the io
     * thread, so a query run right after may still find them.
     */
    public synchronized void deleteExamRecord(int eid) {
        mErrorList.remove(eid);
        mListMap.remove(eid);
        Observable.create(subscriber -> {
            DBHelper.getInstance().getDaoSession().getExamRecordInfoDao().queryBuilder().where(ExamRecordInfoDao.Properties.Eid.eq(eid)).buildDelete().executeDeleteWithoutDetachingEntities();
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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


    @Override
    public void reset() {
        // Only the in-memory lists are cleared; the table keeps its rows, so loadExamRecords can
        // rebuild the maps.
        mListMap.clear();
        mErrorList.clear();
    }


    /**
     * The subject as the bytes Data.Subject.parseFrom reads back (Java serialization).
     */
    private static byte[] toBytes(Data.Subject subject) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(subject);
        } catch (IOException e) {
            // Wrapped as unchecked so that inside an Observable body the failure reaches that
            // subscriber's onError.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public boolean isLocal(String path) {
        // Null and empty paths count as not local, and so does any path starting with "http",
        // "https" included; "/sdcard/a.mp4" counts as local.
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }
}

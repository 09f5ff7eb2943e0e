/*
 * Keeps the app's local practice data in two greenDAO tables and uploads pending rows to the
 * server. PracticeRecord rows hold per-task rewards and recorded length, and LocalPracticeInfo
 * rows hold exercise time; new results are merged into an existing row for the same task id.
 * Free-practice rows (task type 4) are sent as one batch and task rows (type 1) one request each,
 * and rows are deleted once the server answers. Some methods query on the caller's thread, while
 * others run on Schedulers.io and deliver on the Android main thread. reset drops the pending
 * batch request and the cached lists.
 */
package com.caltenor.kaoji.utils.practice;

import android.util.SparseArray;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.LocalPracticeInfo;
import com.caltenor.db.bean.LocalPracticeInfoDao;
import com.caltenor.db.bean.PracticeRecord;
import com.caltenor.db.bean.PracticeRecordDao;
import com.caltenor.kaoji.module.task.audio.CaptureAudioTaskInfo;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalPracticeManager implements ResetAbleInterface {


    /**
     * Eager singleton created when the class loads, so every caller shares the request handler and
     * lists below.
     */
    private static LocalPracticeManager ourInstance = new LocalPracticeManager();

    public static LocalPracticeManager getInstance() {
        return ourInstance;
    }

    /**
     * Shared formatter used only by ymd to turn epoch seconds into a day string in the device's
     * default time zone.
     */
    private static SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd");

    private List<LocalPracticeInfo> mLocalPracticeInfos = new ArrayList<>();

    /**
     * Handle of the in-flight free-practice batch submission; reset destroys it and sets it back
     * to null.
     */
    private ApiRequestHandler mFreePracticeRequestHandler;

    private List<Task.FreePractice> mFreePractices = new ArrayList<>();

    private LocalPracticeManager() {
    }

    /**
     * 读取最近更新的一条自由练习记录
     */
    public PracticeRecord loadLatestFreePracticeRecord() {
        // Newest type-4 row by UpdateTime. limit(1) keeps the result to at most one row, and null
        // is returned when the table has none.
        List<PracticeRecord> records = DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskType.eq(4)).orderDesc(PracticeRecordDao.Properties.UpdateTime).limit(1).list();
        if (records.size() > 0)
            return records.get(0);
        else
            return null;
    }

    /**
     * 返回所有练习记录
     */
    public SparseArray<PracticeRecord> loadAllPracticeRecords() {
        // Loads every row across all task types on the caller's thread.
        List<PracticeRecord> records = DBHelper.getInstance().getDaoSession().getPracticeRecordDao().loadAll();
        SparseArray<PracticeRecord> practiceRecordSparseArray = new SparseArray<>();
        for (PracticeRecord practiceRecord : records) {
            // Keyed by task id, so if two rows share a task id, the one later in loadAll order
            // wins.
            practiceRecordSparseArray.put(practiceRecord.getTaskId(), practiceRecord);
        }
        return practiceRecordSparseArray;
    }

    /**
     * Builds a record from the fresh audio result and task info, then folds in any stored record
     * for the same task id before writing. This runs synchronously on the caller's thread.
     */
    public void savePracticeRecord(CaptureAudioTaskInfo captureAudioTaskInfo, Data.TodayTaskInfo taskInfo) {

        PracticeRecord practiceRecord = new PracticeRecord();

        practiceRecord.setCoin(captureAudioTaskInfo.mRewardCoin);
        practiceRecord.setEnergy(captureAudioTaskInfo.mRewardEnerge);
        practiceRecord.setStars(captureAudioTaskInfo.mStarLevel);
        practiceRecord.setTaskId(taskInfo.taskId);
        practiceRecord.setTaskType(taskInfo.type);
        // 是否已打卡
        practiceRecord.setPunchClockTimes(captureAudioTaskInfo.isPunchClocked ? 1 : 0);
        practiceRecord.setExpiredTime(taskInfo.expirationTime);
        // 记录时长
        practiceRecord.setRecordedLenth(captureAudioTaskInfo.mValidTime);
        // 打卡时间戳以及更新时间
        int currentTime = (int) (System.currentTimeMillis() / 1000L);
        practiceRecord.setTimeStamp(ymd(currentTime));
        practiceRecord.setUpdateTime(currentTime);
        practiceRecord.setStartTime(currentTime);
        practiceRecord.setMaxCoins(taskInfo.maxGold);
        practiceRecord.setMaxEnergies(taskInfo.maxEnergy);
        practiceRecord.setMaxStars(taskInfo.maxStars);
        // 任务标题
        practiceRecord.setTitle(taskInfo.title);
        // 任务描述
        practiceRecord.setDescription(taskInfo.description);
        // 任务提醒
        practiceRecord.setReminder(taskInfo.reminder);


        // 尝试看看数据库中是否存在该任务的练习记录
        List<PracticeRecord> exsitRecords = DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskId.eq(practiceRecord.getTaskId())).limit(1).list();
        // Only the first stored row for this task id is merged.
        if (exsitRecords.size() > 0) {
            PracticeRecord exsitRecord = exsitRecords.get(0);
            // 累加奖励，保留原有的打卡次数与过期时间
            practiceRecord.setCoin(practiceRecord.getCoin() + exsitRecord.getCoin());
            practiceRecord.setEnergy(practiceRecord.getEnergy() + exsitRecord.getEnergy());
            practiceRecord.setStars(practiceRecord.getStars() + exsitRecord.getStars());
            // The stored punch count is kept as is, so on a repeat save the new isPunchClocked
            // flag has no effect.
            practiceRecord.setPunchClockTimes(exsitRecord.getPunchClockTimes());

            practiceRecord.setExpiredTime(exsitRecord.getExpiredTime());
            // 记录时长需要累加
            practiceRecord.setRecordedLenth(practiceRecord.getRecordedLenth() + exsitRecord.getRecordedLenth());

            //打卡时间戳以及开始时间
            practiceRecord.setTimeStamp(exsitRecord.getTimeStamp());
            // The first save's day stamp and start time survive, while UpdateTime stays at now so
            // later "latest" queries see this save.
            practiceRecord.setStartTime(exsitRecord.getStartTime());

        }

        // insertOrReplace writes the merged entity in one call whether or not a stored row was
        // found.
        DBHelper.getInstance().getDaoSession().getPracticeRecordDao().insertOrReplace(practiceRecord);

    }

    public int getPracticeRecordNumbers() {
        // Counts rows of every task type; the long count is narrowed to int.
        return (int) DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().count();
    }

    /**
     * 按任务类型删除所有练习记录
     */
    public void deleteAllPracticeRecordByTaskType(final int taskType) {
        // The delete runs on an io thread. The subscriber's callbacks are empty, so callers get no
        // signal when it finishes or fails.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // executeDeleteWithoutDetachingEntities removes the rows in the database without
                // evicting entities already cached in the session.
                DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
                subscriber.onNext(taskType);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * 更新自由练习或任务练习记录
     */
    public void updatePracticeTimeRecord(int practiceDate, int taskType, int taskId, int exerciseTime) {
        // Builds a time row for the given day and task, always marked punched, then adds any
        // stored time for the same task id.
        LocalPracticeInfo localPracticeInfo = new LocalPracticeInfo();
        localPracticeInfo.setTimeStamp(ymd(practiceDate));
        localPracticeInfo.setDate(practiceDate);
        localPracticeInfo.setTaskId(taskId);
        localPracticeInfo.setExerciseTime(exerciseTime);
        localPracticeInfo.setPunchClock(true);
        localPracticeInfo.setTaskType(taskType);

        // The lookup matches on task id only, not on date or type, so the first stored row for
        // that id supplies the old time.
        List<LocalPracticeInfo> localPracticeInfoList = DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskId.eq(taskId)).limit(1).list();

        if (localPracticeInfoList.size() > 0) {
            LocalPracticeInfo existsRecord = localPracticeInfoList.get(0);
            int oldTime = existsRecord.getExerciseTime();
            // Times accumulate, e.g. 120 stored plus 30 new gives 150, saved with the new date and
            // day stamp.
            localPracticeInfo.setExerciseTime(localPracticeInfo.getExerciseTime() + oldTime);
        }
        DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().insertOrReplace(localPracticeInfo);
    }


    /**
     * 删除所有自由练习和时长记录
     */
    public void deleteAllFreePracticeTimeAndRecords() {
        // Both deletes share one try block, so if the time-row delete throws, the record delete is
        // skipped and the error is only printed.
        try {
            DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(4)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskType.eq(4)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据任务id删除练习与时长记录
     */
    public void deletePracticeAndTimeRecordByTaskId(int taskId) {
        try {
            DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
            DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除自由练习时长记录
     */
    public void deleteAllFreePracticeTimeRecords() {
        // Removes only type-4 time rows; PracticeRecord rows are left alone. The work runs on io
        // and its result and errors are ignored.
        Observable.create(new Observable.OnSubscribe<LocalPracticeInfo>() {
            @Override
            public void call(Subscriber<? super LocalPracticeInfo> subscriber) {
                DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(4)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                // A null item is emitted because no value is needed beyond completion.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> {
                });

    }

    /**
     * Synchronous form of the mapping done in loadLocalFreePracticeTimeRecords: each type-4 row
     * becomes a FreePractice with its date and exercise time.
     */
    public List<Task.FreePractice> loadOfflineTaskDailyTimeRecords() {
        List<LocalPracticeInfo> localPracticeInfos = DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(4)).list();
        List<Task.FreePractice> freePracticies = new ArrayList<>();
        for (LocalPracticeInfo localPracticeInfo : localPracticeInfos) {
            Task.FreePractice freePractice = new Task.FreePractice();
            freePractice.date = localPracticeInfo.getDate();
            // Every stored row counts as punched; updatePracticeTimeRecord always saves
            // punchClock as true.
            freePractice.punchClock = 1;
            freePractice.exerciseTime = localPracticeInfo.getExerciseTime();
            freePracticies.add(freePractice);
        }
        return freePracticies;
    }

    /**
     * 创建本地自由练习时长记录的加载流（未订阅）
     */
    public void loadLocalPracticeTimeRecords() {
        loadLocalFreePracticeTimeRecords();
    }

    /**
     * 加载自由练习时长记录
     */
    private Observable<List<Task.FreePractice>> loadLocalFreePracticeTimeRecords() {

        // Observable.create is lazy, so the query runs once per subscription on an io thread, and
        // one list is emitted on the main thread before completion.
        return Observable.create(new Observable.OnSubscribe<List<Task.FreePractice>>() {
            @Override
            public void call(Subscriber<? super List<Task.FreePractice>> subscriber) {
                List<LocalPracticeInfo> localPracticeInfos = DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(4)).list();
                List<Task.FreePractice> freePracticies = new ArrayList<>();
                for (LocalPracticeInfo localPracticeInfo : localPracticeInfos) {
                    Task.FreePractice freePractice = new Task.FreePractice();
                    freePractice.date = localPracticeInfo.getDate();
                    freePractice.punchClock = 1;
                    freePractice.exerciseTime = localPracticeInfo.getExerciseTime();
                    freePracticies.add(freePractice);
                }
                subscriber.onNext(freePracticies);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载任务练习时长记录
     */
    @Deprecated
    private Observable<List<LocalPracticeInfo>> loadLocalTaskPracticeTimeRecords() {
        // Emits every type-1 time row as one list; checkUnCommitTaskPracticeList subscribes to it.
        return Observable.create(new Observable.OnSubscribe<List<LocalPracticeInfo>>() {
            @Override
            public void call(Subscriber<? super List<LocalPracticeInfo>> subscriber) {
                subscriber.onNext(DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(1)).list());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public List<LocalPracticeInfo> loadLocalTaskPracticeTimeRecord() {
        // Same type-1 query as above, run directly on the caller's thread.
        return DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(1)).list();
    }

    @Override
    public void reset() {
        // Destroying the handler before clearing keeps a batch request started before reset from
        // reaching its callback through this field.
        if (mFreePracticeRequestHandler != null) {
            mFreePracticeRequestHandler.destroy();
            mFreePracticeRequestHandler = null;
        }
        mLocalPracticeInfos.clear();
        mFreePractices.clear();
    }

    /**
     * Starts both uploads and returns at once. The two loads run on io threads independently, so
     * their order of completion is not fixed.
     */
    public void handleSubmitLocalPracticeRecords() {
        checkUnCommitFreePracticeList();
        checkUnCommitTaskPracticeList();
    }

    /**
     * synchronized covers only setting up the subscription, not the later callbacks. loadTime is
     * taken before the load so the record cleanup only touches rows updated before this pass.
     */
    private synchronized void checkUnCommitFreePracticeList() {
        final int loadTime = (int) (System.currentTimeMillis() / 1000L);
        loadLocalFreePracticeTimeRecords().subscribe(freePractices -> {
            // An empty list sends no request and leaves mFreePracticeRequestHandler unchanged.
            if (freePractices.size() > 0) {
                // The handler is kept so reset can destroy this request while it is in flight.
                mFreePracticeRequestHandler = TaskApiManager.getInstance().submitLocalPracticeInfo(freePractices)
                        .setApiRequestCallback(new ApiRequestCallback<Task.DailyFreePracticeResp>() {
                            @Override
                            public void onSuccess(Task.DailyFreePracticeResp data) {
                                // The delete runs asynchronously and returns at once. It removes
                                // only the rows of this batch, keeping any saved after it was
                                // loaded.
                                LocalPracticeManager.this.deleteSubmittedFreePractices(freePractices, loadTime);
                                Logger.i("批量提交成功");
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // On failure nothing is deleted, so the same rows are sent again
                                // on the next handleSubmitLocalPracticeRecords call.
                                Logger.e("批量提交失败 " + message);
                            }
                        }).go();
            }
        });

    }


    /**
     * 逐条提交本地未提交的任务练习记录
     */
    private synchronized void checkUnCommitTaskPracticeList() {
        // Each type-1 row becomes its own request, carrying its task id, exercise time and date as
        // the event time.
        loadLocalTaskPracticeTimeRecords().subscribe(localPracticeInfos -> {
            if (localPracticeInfos.size() > 0) {
                for (LocalPracticeInfo offlineTaskPracticeRecord : localPracticeInfos) {
                    commitOfflineTaskPracticeRecord(offlineTaskPracticeRecord.getTaskId(),
                            offlineTaskPracticeRecord.getExerciseTime(), offlineTaskPracticeRecord.getDate());
                }
            }
        });
    }

    /**
     * Deletes only what was submitted. Time rows must match type 4, the date and the exact
     * exercise time. Free-practice records must have UpdateTime below loadTime.
     */
    private void deleteSubmittedFreePractices(final List<Task.FreePractice> freePractices, final int loadTime) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                for (Task.FreePractice freePractice : freePractices) {
                    // A row whose time grew after loading no longer matches, e.g. a row sent as 60
                    // but now 90 survives for the next upload.
                    DBHelper.getInstance().getDaoSession().getLocalPracticeInfoDao().queryBuilder().where(LocalPracticeInfoDao.Properties.TaskType.eq(4),
                            LocalPracticeInfoDao.Properties.Date.eq(freePractice.date), LocalPracticeInfoDao.Properties.ExerciseTime.eq(freePractice.exerciseTime))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // Example: with loadTime 1000, a record updated at 995 is removed while one
                // updated at 1005 stays.
                DBHelper.getInstance().getDaoSession().getPracticeRecordDao().queryBuilder().where(PracticeRecordDao.Properties.TaskType.eq(4),
                        PracticeRecordDao.Properties.UpdateTime.lt(loadTime)).buildDelete().executeDeleteWithoutDetachingEntities();
                subscriber.onNext(freePractices.size());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
        }, throwable -> {
        });
    }

    /**
     * On success, both the time rows and the practice records for the task id are deleted.
     */
    private void commitOfflineTaskPracticeRecord(int taskId, int exerciseTime, int eventTime) {
        TaskApiManager.getInstance().submitPracticeRecord(taskId, exerciseTime, eventTime)
                .setApiRequestCallback(new ApiRequestCallback<Task.PracticeTodayTaskResp>() {
                    @Override
                    public void onSuccess(Task.PracticeTodayTaskResp data) {
                        deletePracticeAndTimeRecordByTaskId(taskId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.i("提交taskId " + taskId + "的时长与练习记录失败");
                        // Code 301 is handled like success and the rows are deleted; any other
                        // failure keeps them for a later retry.
                        if (code == 301) {
                            deletePracticeAndTimeRecordByTaskId(taskId);
                        }
                    }
                }).go();
    }


    /**
     * Seconds are widened to milliseconds before the cast can overflow, e.g. 86400 formats as
     * 1970-01-02 when the default zone is UTC.
     */
    private static String ymd(int time) {
        return timeFormatter.format(new Date(time * 1000L));
    }


}

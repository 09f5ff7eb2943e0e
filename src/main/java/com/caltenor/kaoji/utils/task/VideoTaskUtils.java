/*
 * Singleton that handles recorded-video homework. After a capture it saves a thumbnail on an IO
 * thread, stores a VideoHomeWork row through the greenDAO session, and can then open the exercise
 * book's detail screen on the main thread. Two in-memory SparseArrays keyed by taskId sit beside
 * the database: an error list, filled by loadErrorHomeWorkList from rows with state 2 or more,
 * extended when a state update reaches 3 or more, and cleared per task on save or delete; and an
 * uploading list that holds upload progress. Each array is guarded by synchronizing on itself.
 */
package com.caltenor.kaoji.utils.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.caltenor.afdl.utils.BitmapUtils;
import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.db.bean.VideoHomeWorkDao;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoTaskUtils {
    /**
     * Created eagerly, so both in-memory lists are shared by every caller in the process.
     */
    private static VideoTaskUtils ourInstance = new VideoTaskUtils();

    public static VideoTaskUtils getInstance() {
        return ourInstance;
    }

    private VideoTaskUtils() {
    }

    public Data.TodayTaskInfo bookTimeLine2TaskInfo(Data.BookTimeline bookTimeLine, final int bId) {
        Data.TodayTaskInfo pendingTaskInfo = new Data.TodayTaskInfo();
        pendingTaskInfo.bookId = bId;
        // Status 1 is what TaskUtils.parseJobTaskAction maps to recording a video for the task.
        pendingTaskInfo.status = 1;
        pendingTaskInfo.title = bookTimeLine.title;
        pendingTaskInfo.taskId = bookTimeLine.taskId;
        pendingTaskInfo.energy = bookTimeLine.energy;
        pendingTaskInfo.eventTime = bookTimeLine.eventTime;
        pendingTaskInfo.expirationTime = bookTimeLine.expirationTime;
        pendingTaskInfo.taskId = bookTimeLine.taskId;
        return pendingTaskInfo;
    }

    public boolean isTaskExpired(int expirationTime) {
        // Compares epoch seconds and is strictly greater, so the expiration second itself still
        // counts as valid.
        return System.currentTimeMillis() / 1000 > expirationTime;
    }

    /**
     * 处理拍摄视频任务数据
     *
     * @param data             意图
     * @param pendingTaskInfo 任务
     */
    public void handleVideoCaptureResult(final Intent data, final Data.TodayTaskInfo pendingTaskInfo) {
        // Defaults to returning to the exercise book detail after a successful save.
        handleVideoCaptureResult(data, pendingTaskInfo, true);
    }

    /**
     * 处理拍摄视频任务数据
     *
     * @param data           意图
     * @param pendingTaskInfo 任务
     * @param quitToExercise 回去作业主页
     */
    public void handleVideoCaptureResult(final Intent data, final Data.TodayTaskInfo pendingTaskInfo, final boolean quitToExercise) {
        // Read on the caller's thread before the work moves to the IO scheduler.
        final String filename = data.getStringExtra("com.valnofen.extraoutputfilename");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on Schedulers.io() because of subscribeOn; the exception for a missing
                // thumbnail reaches the subscriber's onError, so no row is saved.
                Bitmap target = VideoUtils.getVideoThumbnail(filename);
                if (target == null) throw new IllegalArgumentException();
                // Thumbnail file named by the current millisecond, with no extension, inside the
                // base cache directory.
                String cacheName = FilePathUtils.getInstance().getBaseCachePath() + "/" + System.currentTimeMillis();
                BitmapUtils.saveMyBitmap(target, cacheName);
                // The pixels are freed only after the file is written, since the bitmap is not
                // used again.
                target.recycle();
                if (pendingTaskInfo != null) {
                    // Duration comes from the intent extra, 0 if absent, and the row starts in
                    // state 0; the emitted value is the thumbnail path.
                    VideoTaskUtils.getInstance().saveVideoTask(filename, cacheName,
                            data.getIntExtra("com.valnofen.extraoutputvideoduration", 0), pendingTaskInfo, pendingTaskInfo.bookId, 0);
                    subscriber.onNext(cacheName);
                } else {
                    subscriber.onError(new IllegalArgumentException("no valid task info"));
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the caller gets no callback.
                        Logger.e("我也不知道干嘛的");
                    }

                    @Override
                    public void onNext(String s) {
                        // Delivered on the main thread; the detail screen receives a minimal
                        // ExerciseBook built from the task's bookId and title.
                        if (pendingTaskInfo != null && quitToExercise) {
                            Exercisebook.ExerciseBook exerciseBook = new Exercisebook.ExerciseBook();
                            exerciseBook.eId = pendingTaskInfo.bookId;
                            exerciseBook.title = pendingTaskInfo.title;
                            ExericsBookDetailActivity.enter(exerciseBook);
                        }
                    }
                });
    }

    /**
     * 持久化任务
     */
    public void saveVideoTask(String videoPath, String thumbPath, int duration, Data.TodayTaskInfo task, int bid, int currentState) {
        // Epoch seconds; start and update time are both set to the moment of saving.
        int now = (int) (System.currentTimeMillis() / 1000);
        VideoHomeWork video = new VideoHomeWork();
        // The whole task message is stored as nano protobuf bytes next to the separately stored
        // expiry, taskId and book id.
        video.setTask(MessageNano.toByteArray(task));
        video.setExpiredTime(task.expirationTime);
        video.setDuration(duration);
        video.setTaskId(task.taskId);
        video.setVideoPath(videoPath);
        video.setUpdateTime(now);
        video.setStartTime(now);
        video.setState(currentState);
        video.setUpdateTime(now);
        video.setThumbnail(thumbPath);
        video.setEid(bid);
        //erase error task
        deleteErrorHomeWorkByTaskId(task.taskId);
        DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().insertOrReplace(video);
    }

    public VideoHomeWork loadVideoHomeWorkByEbookId(int eid) {
        // greenDAO's unique() returns null when nothing matches and throws when several rows
        // match.
        return DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.Eid.eq(eid)).unique();
    }

    public void deleteVideoHomeWorkByTaskId(int taskId) {
        // The error cache entry is removed even if the database delete then fails; that failure is
        // printed, not thrown.
        deleteErrorHomeWorkByTaskId(taskId);
        try {
            DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.TaskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<VideoHomeWork> loadLocalVideoHomeWork() {
        return DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().loadAll();
    }

    public VideoHomeWork getVideoHomeWorkByTaskId(int taskId) {
        // Same unique() rules as above: null for no row, an exception for duplicates.
        return DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.TaskId.eq(taskId)).unique();
    }

    public boolean updateVideoHomeWorkStateByTaskId(int taskId, int state) {
        boolean exist = false;
        // Returns false without touching the database or the cache when no row has this taskId.
        VideoHomeWork video = getVideoHomeWorkByTaskId(taskId);
        if (video != null) {
            exist = true;
            video.setState(state);
            DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().update(video);
            // Example: state 3 adds the row to the error cache at once, while state 2 only updates
            // the database and is picked up at the next loadErrorHomeWorkList.
            if (state >= 3) {
                addErrorHomeWork(video);
            }
        }
        return exist;
    }

    public boolean updateVideoHomeWorkStateAndVideoUrlByTaskId(int taskId, int state, String videoUrl) {
        boolean exist = false;
        VideoHomeWork video = getVideoHomeWorkByTaskId(taskId);
        if (video != null) {
            exist = true;
            video.setState(state);
            // The local path is replaced by the given URL in the same update that changes the
            // state.
            video.setVideoPath(videoUrl);
            DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().update(video);
            if (state >= 3) {
                addErrorHomeWork(video);
            }
        }
        return exist;
    }

    //==============================================================================================================
    //==============================================================================================================
    //===================================        ERROR  HOMEWORK         ===========================================
    //==============================================================================================================
    //==============================================================================================================
    private SparseArray<VideoHomeWork> mErrorList = new SparseArray<>();

    public void loadErrorHomeWorkList() {
        // The query runs outside the lock; the cache is then cleared and refilled so it mirrors
        // rows with state 2 or more.
        List<VideoHomeWork> list = DBHelper.getInstance().getDaoSession().getVideoHomeWorkDao().queryBuilder().where(VideoHomeWorkDao.Properties.State.ge(2)).list();
        synchronized (mErrorList) {
            mErrorList.clear();
            for (VideoHomeWork video : list) {
                mErrorList.put(video.getTaskId(), video);
            }
        }
    }

    public boolean isContainError(int taskId) {
        synchronized (mErrorList) {
            // A key mapped to null counts as absent.
            return mErrorList.get(taskId) != null;
        }
    }

    public SparseArray<VideoHomeWork> getErrorList() {
        // Returns the live array, not a copy, and takes no lock; the other methods lock on this
        // same object.
        return mErrorList;
    }

    public void deleteErrorHomeWorkByTaskId(int taskId) {
        synchronized (mErrorList) {
            // The nested synchronized in isContainError is on the same monitor, which Java locks
            // allow to be re-entered.
            if (isContainError(taskId)) {
                mErrorList.remove(taskId);
            }
        }
    }

    public void addErrorHomeWork(VideoHomeWork video) {
        synchronized (mErrorList) {
            // An existing entry for the same taskId is kept; the new object is ignored.
            if (!isContainError(video.getTaskId()))
                mErrorList.put(video.getTaskId(), video);
        }

    }

    public VideoHomeWork getErrorHomeWorkByTaskId(int taskId) {
        synchronized (mErrorList) {
            return isContainError(taskId) ? mErrorList.get(taskId) : null;
        }
    }

    //==============================================================================================================
    //==============================================================================================================
    //===================================        UPLOADING LIST         ===========================================
    //==============================================================================================================
    //==============================================================================================================
    private SparseArray<VideoHomeWork> mUploadingList = new SparseArray<>();

    public void addUploadingVideoTask(int taskId, VideoHomeWork homework) {
        synchronized (mUploadingList) {
            // Resets progress on the passed entity itself before it is shared through the list.
            homework.setProgress(0);
            mUploadingList.put(taskId, homework);
        }
    }

    public void updateVideoTaskProgress(int taskId, int progress) {
        // The lookup holds the lock but setProgress runs after it is released; an unknown taskId
        // is ignored.
        VideoHomeWork homeWork = getUploadingVideoTaskByTaskId(taskId);
        if (homeWork != null) {
            homeWork.setProgress(progress);
        }
    }

    public void deleteUploadingVideoTask(int taskId) {
        synchronized (mUploadingList) {
            if (isContainUploading(taskId)) {
                mUploadingList.remove(taskId);
            }
        }
    }

    public VideoHomeWork getUploadingVideoTaskByTaskId(int taskId) {
        synchronized (mUploadingList) {
            // Returns null when the task is not uploading.
            return mUploadingList.get(taskId);
        }
    }

    public boolean isContainUploading(int taskId) {
        synchronized (mUploadingList) {
            return mUploadingList.get(taskId) != null;
        }
    }
}

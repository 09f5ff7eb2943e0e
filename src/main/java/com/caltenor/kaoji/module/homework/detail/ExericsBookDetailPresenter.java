/*
 * Drives the exercise-book detail screen. It fetches the book on pull-down refresh, merges the
 * server task list with a locally stored upload, and submits recorded videos for upload. On
 * construction it loads that stored upload from the database and registers for upload events;
 * onDestroy unregisters. Upload events are matched to the stored task through mUploadHashCode, and
 * a success clears the pending row and refetches. The timeline list is shared: parseBookTimeLine
 * rebuilds it, and handleTakeVideoResult indexes into and inserts into it.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.caltenor.afdl.utils.BitmapUtils;
import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExericseBookApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.kaoji.service.SubmitVideoTaskService;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEvent;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class ExericsBookDetailPresenter extends SuperPtrPresenter<ExericsBookDetailView> {

    /**
     * Exercise book id, used for the fetch, the database lookup and the upload records.
     */
    private int mEid;
    /**
     * The same list instance is handed to the view and cleared and refilled on each fetch, so
     * position-based lookups read what the view shows.
     */
    private List<Data.BookTimeline> mBookTimelines;
    /**
     * Built on the first refresh and reused; later refreshes only call go() again.
     */
    private ApiRequestHandler mApiRequestHandler;
    /**
     * Key compared against upload events. It is set to the stored task's id when one is loaded,
     * and otherwise stays 0.
     */
    private int mUploadHashCode;
    private VideoHomeWork mVideoHomeWork;
    /**
     * Placeholder row built from the stored upload. It is merged into the fetched list,
     * resubmitted after refresh, and cleared on upload success.
     */
    private Data.BookTimeline mPendingBookTimeLine;
    /**
     * Set once the placeholder has been merged into a fetched list; nothing in this class sets it
     * back to false.
     */
    private boolean mIsAdd2Timeline = false;

    /**
     * The database load reports completion to the view through onLoadDbSuccess.
     */
    public ExericsBookDetailPresenter(Context context, ExericsBookDetailView baseView, int eid) {
        super(context, baseView);
        mEid = eid;
        mBookTimelines = new ArrayList<>();
        loadVideoHomeWorkFromDb();
        EventManager.getInstance().register(this);
    }

    @Override
    public void onPullDownRefresh(int mode) {
        requestEbook();
    }

    @Override
    public void onPullUpLoadMore(int mode) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Events for other tasks are ignored. On success the placeholder is dropped before the
     * refetch, so the next list holds only the server's rows.
     */
    public void onEventMainThread(VideoTaskSubmitEvent event) {
        if (event.mHashCode == mUploadHashCode) {
            switch (event.mEventType) {
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_START:
                    getView().onUploadStart();
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE:
                    getView().onSubmiFailure(mUploadHashCode);
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS:
                    mPendingBookTimeLine = null;
                    requestEbook();
                    break;
                case VIDEO_TASK_SUBMIT_EVENT_TYPE_IN_PROGRESS:
                    getView().onUploadInProgress(mUploadHashCode, event.mPercent);
                    break;
            }
        }
    }

    /**
     * Records the task as uploading before starting the service. A later refresh therefore finds
     * it through getUploadingVideoTaskByTaskId and does not submit it again.
     */
    public void handleSubmitVideoTaskRequest(Data.BookTimeline bookTimeline) {
        VideoTaskUtils.getInstance().addUploadingVideoTask(bookTimeline.taskId, mVideoHomeWork);
        SubmitVideoTaskService.start(bookTimeline.taskId, 10, mUploadHashCode, bookTimeline.stuVideo.demoPath);
    }

    /**
     * A position of -1 ends the call without any work.
     */
    public void handleTakeVideoResult(final Intent data, final Data.BookTimeline currentTask, final int position) {
        if (position == -1) return;
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // Builds a thumbnail of the recorded video, saves it in the cache directory under
                // the current time doubled, and emits that file name. The bitmap is recycled once
                // written.
                String filePath = data.getStringExtra("com.valnofen.extraoutputfilename");
                //1. create thumbnail
                Bitmap thumbnailBitmap = VideoUtils.getVideoThumbnail(filePath);
                String filename = FilePathUtils.getInstance().getBaseCachePath() + "/" + System.currentTimeMillis() * 2;
                BitmapUtils.saveMyBitmap(thumbnailBitmap, filename);
                thumbnailBitmap.recycle();
                subscriber.onNext(filename);
                subscriber.onCompleted();
            }
        }).compose(RxUtils.<String>applyIoSchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String newFileName) {
                        //should modify corresponding field for bookTimeline
                        Data.BookTimeline bookTimeline = mBookTimelines.get(position);
                        if (bookTimeline != null) {
                            Data.TodayTaskInfo todayTaskInfo = VideoTaskUtils.getInstance().bookTimeLine2TaskInfo(bookTimeline, mEid);
                            String filePath = data.getStringExtra("com.valnofen.extraoutputfilename");
                            if (bookTimeline.stuVideo == null) {
                                Data.BookTimeline newBookTimeLine = new Data.BookTimeline();
                                newBookTimeLine.title = todayTaskInfo.title;
                                newBookTimeLine.taskId = todayTaskInfo.taskId;
                                newBookTimeLine.stuVideo = new Data.multimediaDemo();
                                bookTimeline = newBookTimeLine;
                                mBookTimelines.add(position, bookTimeline);
                            }
                            bookTimeline.stuVideo.demoPath = filePath;
                            bookTimeline.stuVideo.thumbnail = newFileName;

                            // Builds a fresh upload record for this task, replacing any record
                            // loaded from the database, before handing the capture to
                            // VideoTaskUtils and submitting.
                            mVideoHomeWork = new VideoHomeWork();
                            mVideoHomeWork.setTaskId(bookTimeline.taskId);
                            mVideoHomeWork.setEid(mEid);
                            mVideoHomeWork.setTask(MessageNano.toByteArray(todayTaskInfo));
                            VideoTaskUtils.getInstance().handleVideoCaptureResult(data, todayTaskInfo, false);

                            handleSubmitVideoTaskRequest(bookTimeline);
                            // Asks the view to redraw so the new thumbnail appears.
                            getView().onRefreshListReuqest();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors while making the thumbnail are swallowed, and the list is left
                    // unchanged.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    /**
     * Creates the request and registers it with the base presenter on the first call only; every
     * call, including the first, then runs it with go().
     */
    private void requestEbook() {
        if (mApiRequestHandler == null) {
            mApiRequestHandler = ExericseBookApiManager.getInstance().fetchExericseBook(mEid).setApiRequestCallback(new ApiRequestCallback<Exercisebook.fetchExerciseBookResp>() {
                @Override
                public void onSuccess(Exercisebook.fetchExerciseBookResp data) {
                    // The view receives the merged list from parseBookTimeLine, not the raw task
                    // list.
                    getView().onUpdateBookDetail(data.baseInfo, parseBookTimeLine(data.tasklist));
                    getView().onRefreshFinish();

                    // After a successful refresh where the placeholder was merged, the stored
                    // upload is resubmitted only if VideoTaskUtils does not already track it as
                    // uploading.
                    if (mIsAdd2Timeline && mPendingBookTimeLine != null) {//刷新成功了,如果存在自定义上传任务执行
                        VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().getUploadingVideoTaskByTaskId(mPendingBookTimeLine.taskId);
                        if (videoHomeWork == null) {
                            handleSubmitVideoTaskRequest(mPendingBookTimeLine);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // On failure the refresh indicator stops and the server message is shown; the
                    // list keeps its previous content.
                    getView().onRefreshFinish();
                    showErrormessage(message);
                }
            });
            registerApiHandler(mApiRequestHandler);
        }
        mApiRequestHandler.go();
    }

    private void loadVideoHomeWorkFromDb() {
        Observable.create(new Observable.OnSubscribe<VideoHomeWork>() {
            @Override
            public void call(Subscriber<? super VideoHomeWork> subscriber) {
                // Expired records are deleted and reported as null, so no placeholder is built for
                // them.
                VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().loadVideoHomeWorkByEbookId(mEid);
                if (videoHomeWork != null) {
                    boolean isTaskExpired = VideoTaskUtils.getInstance().isTaskExpired(videoHomeWork.getExpiredTime());
                    if (isTaskExpired) {//任务过期,if already expired,delete it from db
                        VideoTaskUtils.getInstance().deleteVideoHomeWorkByTaskId(videoHomeWork.getTaskId());
                        videoHomeWork = null;
                    } else {
                        mPendingBookTimeLine = createPendingBookTimeLine(videoHomeWork);
                    }
                }
                subscriber.onNext(videoHomeWork);
                subscriber.onCompleted();
            }
        }).compose(RxUtils.<VideoHomeWork>applyIoSchedulers())
                .subscribe(new Action1<VideoHomeWork>() {
                               @Override
                               public void call(VideoHomeWork videoHomeWork) {
                                   // The stored task id also serves as the key for matching upload
                                   // events.
                                   mVideoHomeWork = videoHomeWork;
                                   if (mVideoHomeWork != null) {
                                       mUploadHashCode = mVideoHomeWork.getTaskId();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                               }
                           },
                        new Action0() {
                            // Runs on completion, so it fires whether or not a record was found,
                            // but not after an error.
                            @Override
                            public void call() {
                                getView().onLoadDbSuccess();
                            }
                        });
    }

    /**
     * Copies the stored record's video paths and task info into a timeline row marked disable.
     * Returns null for a null record.
     */
    private Data.BookTimeline createPendingBookTimeLine(VideoHomeWork videoHomeWork) {
        Data.BookTimeline pendingBookTimeLine = null;
        if (videoHomeWork != null) {
            pendingBookTimeLine = new Data.BookTimeline();
            pendingBookTimeLine.stuVideo = new Data.multimediaDemo();
            pendingBookTimeLine.stuVideo.thumbnail = videoHomeWork.getThumbnail();
            pendingBookTimeLine.stuVideo.demoPath = videoHomeWork.getVideoPath();
            pendingBookTimeLine.title = videoHomeWork.getTodayTaskInfo().title;
            pendingBookTimeLine.gold = videoHomeWork.getTodayTaskInfo().gold;
            pendingBookTimeLine.energy = videoHomeWork.getTodayTaskInfo().energy;
            pendingBookTimeLine.expirationTime = videoHomeWork.getExpiredTime();
            pendingBookTimeLine.eventTime = videoHomeWork.getTodayTaskInfo().eventTime;
            pendingBookTimeLine.stars = videoHomeWork.getTodayTaskInfo().stars;
            pendingBookTimeLine.requirement = videoHomeWork.getTodayTaskInfo().description;
            pendingBookTimeLine.taskId = videoHomeWork.getTodayTaskInfo().taskId;
            pendingBookTimeLine.disable = true;
        }
        return pendingBookTimeLine;
    }

    /**
     * Example: with a placeholder for task 7 and server rows [5, 7], where row 7 has eventType 1
     * and is not disabled, the result is [5, placeholder, 7]. Each matching row gets the
     * placeholder inserted before it. Without a placeholder the server rows are copied unchanged.
     */
    private List<Data.BookTimeline> parseBookTimeLine(Data.BookTimeline[] tasklist) {
        mBookTimelines.clear();
        if (mPendingBookTimeLine != null) {
            for (Data.BookTimeline bookTimeline : tasklist) {
                if (bookTimeline.taskId == mPendingBookTimeLine.taskId && bookTimeline.eventType == 1 && !bookTimeline.disable) {//需要合并
                    mBookTimelines.add(mPendingBookTimeLine);
                    mIsAdd2Timeline = true;
                }
                mBookTimelines.add(bookTimeline);
            }
        } else {
            mBookTimelines.addAll(Arrays.asList(tasklist));
        }
        return mBookTimelines;
    }
}

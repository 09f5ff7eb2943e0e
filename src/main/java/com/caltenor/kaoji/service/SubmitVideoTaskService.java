/*
 * Uploads a recorded video for a task and then reports it to the server, one submission at a time.
 * start packs the task id, duration, owner hash and video path into an intent.
 * handleSubmitVideoIntent either queues that intent or copies its extras into the shared fields
 * and starts the upload. Upload events that match the owner hash drive the rest: progress updates,
 * a failure path, or a success that sends the uploaded file URL to the server. Both outcomes
 * update the local task records, post a submit event, and then start the next queued intent or
 * stop the service.
 */
package com.caltenor.kaoji.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEvent;
import com.caltenor.kaoji.utils.task.VideoTaskSubmitEventType;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Task;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;

import java.util.LinkedList;
import java.util.Queue;

import rx.Observable;
import rx.Subscriber;

public class SubmitVideoTaskService extends IntentService {

    /**
     * Extra keys shared by start and handleSubmitVideoIntent; the writer and the reader must use
     * the same constant for each value.
     */
    private static final String DEFAULT_VIDEO_PATH_KEY = "DEFAULT_VIDEO_PATH_KEY";
    private static final String DEFAULT_TASK_ID_KEY = "DEFAULT_TASK_ID_KEY";
    private static final String DEFAULT_VIDEO_DURATION_TIME_KEY = "DEFAULT_VIDEO_DURATION_TIME_KEY";
    private static final String DEFAULT_SUBMIT_HASH_CODE_KEY = "DEFAULT_SUBMIT_HASH_CODE_KEY";
    /**
     * Android creates the service through this no-argument constructor; the class name becomes the
     * name of the IntentService worker thread.
     */
    public SubmitVideoTaskService() {
        super(SubmitVideoTaskService.class.getSimpleName());
    }

    public SubmitVideoTaskService(String name) {
        super(name);
    }

    /**
     * These hold the values of the submission in flight. Every callback below reads them, so an
     * intent that arrives meanwhile waits in mPendingIntents until this submission ends.
     */
    private volatile int mSubmitVideoTaskId = 0;
    private volatile int mSubmitVideoDuration = 0;
    private volatile String mSubmitVideoUrl = "";
    private volatile int mSubmitHashCode = 0;
    /**
     * Holds intents that arrived while mSubmitting was true, in arrival order; it is also the lock
     * that guards mSubmitting.
     */
    private final Queue<Intent> mPendingIntents = new LinkedList<>();
    private boolean mSubmitting;

    /**
     * The current activity is both the context and the caller of startService, so a null activity
     * throws here. hashCode marks this submission in later upload and submit events.
     */
    public static void start(int taskId, int videoTime, int hashCode, String videoUrl) {
        Activity curActivity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, SubmitVideoTaskService.class);
        intent.putExtra(DEFAULT_TASK_ID_KEY, taskId);
        intent.putExtra(DEFAULT_VIDEO_PATH_KEY, videoUrl);
        intent.putExtra(DEFAULT_VIDEO_DURATION_TIME_KEY, videoTime);
        intent.putExtra(DEFAULT_SUBMIT_HASH_CODE_KEY, hashCode);
        curActivity.startService(intent);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens once per service instance; endSubmission unregisters only when no
        // intent is waiting.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleSubmitVideoIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the submission in flight reacts. Events whose ownerHash differs from mSubmitHashCode
     * fall through, so a queued submission sees no events before its own upload starts.
     */
    public void onEventMainThread(UploadEvent event) {
        Logger.i("onEventMainThread " + event.ownerHash);
        if (event.ownerHash == mSubmitHashCode) {
            switch (event.eventType) {
                case UPLOAD_EVENT_TYPE_FAILED:
                    Logger.i("上传失败 " + event.errorMessage);
                    onSubmitFailure();
                    break;
                case UPLOAD_EVENT_TYPE_SUCCESS:
                    Logger.i("上传成功 " + event.fileUrl);
                    // A successful upload does not end the submission yet; submit reports the
                    // returned file URL, and its callbacks finish it.
                    submit(event.fileUrl);
                    break;
                case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                    Logger.i("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                    onUpdateUploadProgress(event.progress);
                    break;
            }
        }

    }

    private void handleSubmitVideoIntent(Intent intent) {
        // The flag is checked and set under one lock so that two intents cannot both start. The
        // second intent is queued and later replayed by endSubmission.
        synchronized (mPendingIntents) {
            if (mSubmitting) {
                mPendingIntents.add(intent);
                return;
            }
            mSubmitting = true;
        }
        // A missing int extra defaults to 0. These fields are read by every later callback until
        // endSubmission.
        mSubmitHashCode = intent.getIntExtra(DEFAULT_SUBMIT_HASH_CODE_KEY, 0);
        mSubmitVideoUrl = intent.getStringExtra(DEFAULT_VIDEO_PATH_KEY);
        mSubmitVideoDuration = intent.getIntExtra(DEFAULT_VIDEO_DURATION_TIME_KEY, 0);
        mSubmitVideoTaskId = intent.getIntExtra(DEFAULT_TASK_ID_KEY, 0);
        onStartUpload2Qiniu();
    }

    /**
     * Both server callbacks end the submission; with no intent waiting, they end the service, so no
     * further upload events are handled after this.
     */
    private void submit(String url) {
        Logger.i("提交作业ID " + mSubmitVideoTaskId + " 视频 url " + url + " 视频时长 " + mSubmitVideoDuration);
        TaskApiManager.getInstance().requestUploadTaskVideo(mSubmitVideoTaskId, url, mSubmitVideoDuration).setApiRequestCallback(new ApiRequestCallback<Task.TaskUploadWorkResp>() {
            @Override
            public void onSuccess(Task.TaskUploadWorkResp data) {
                onSubmitSuccess();
            }

            @Override
            public void onFailure(int msgid, String message) {
                onSubmitFailure();
                Logger.e("提交视频失败 " + message);
            }
        }).go();
    }

    private void onStartUpload2Qiniu(){
        // Cached error records are cleared and the state is set before the START event and the
        // upload. Listeners therefore already find the task marked as submitting.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // 删除错误上传缓存
                VideoTaskUtils.getInstance().deleteErrorHomeWorkByTaskId(mSubmitVideoTaskId);
                // 2: submitting state
                boolean stateSuccess = VideoTaskUtils.getInstance().updateVideoHomeWorkStateByTaskId(mSubmitVideoTaskId, 2);
                subscriber.onNext(stateSuccess);
                subscriber.onCompleted();
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(aBoolean -> {
            postEvent(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_START);
            // 2: video file type
            UploadService.startUploadToQn(mSubmitVideoUrl, 2, mSubmitHashCode);
        });

    }

    /**
     * The task must be fetched from the uploading list before deleteUploadingVideoTask removes it;
     * after that it remains only as an error entry.
     */
    private void onSubmitFailure() {

        //当前任务添加到错题列表
        VideoTaskUtils.getInstance().addErrorHomeWork(VideoTaskUtils.getInstance().getUploadingVideoTaskByTaskId(mSubmitVideoTaskId));
        //将当前提交任务从提交列表中删除
        VideoTaskUtils.getInstance().deleteUploadingVideoTask(mSubmitVideoTaskId);
        postEvent(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE);
        endSubmission();
    }

    /**
     * On success both the stored video homework and the uploading entry for the task id are
     * removed, and nothing is added to the error list.
     */
    private void onSubmitSuccess() {
        //删除视频作业
        VideoTaskUtils.getInstance().deleteVideoHomeWorkByTaskId(mSubmitVideoTaskId);
        VideoTaskUtils.getInstance().deleteUploadingVideoTask(mSubmitVideoTaskId);
        postEvent(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS);
        endSubmission();
    }

    /**
     * Starts the next waiting intent, or with none unregisters and stops the service.
     */
    private void endSubmission() {
        Intent next;
        // The flag is cleared and the next intent taken under one lock. If a new intent races in,
        // whichever reaches handleSubmitVideoIntent first runs and the other is queued.
        synchronized (mPendingIntents) {
            mSubmitting = false;
            next = mPendingIntents.poll();
        }
        if (next != null) {
            // The next submission runs on the current callback thread and overwrites the shared
            // fields.
            handleSubmitVideoIntent(next);
            return;
        }
        EventManager.getInstance().unregister(this);
        stopSelf();
    }

    /**
     * The progress is stored against the task id; the posted event itself carries only the type,
     * hash and task id.
     */
    private void onUpdateUploadProgress(int percent) {
        VideoTaskUtils.getInstance().updateVideoTaskProgress(mSubmitVideoTaskId, percent);
        postEvent(VideoTaskSubmitEventType.VIDEO_TASK_SUBMIT_EVENT_TYPE_IN_PROGRESS);
    }

    /**
     * The event goes to the in-process bus and also out as a local broadcast, which other apps can
     * neither send nor see. Receivers must register with LocalBroadcastManager for this exact action
     * string.
     */
    private void postEvent(VideoTaskSubmitEventType type) {
        VideoTaskSubmitEvent event = new VideoTaskSubmitEvent(type);
        // Receivers tell submissions apart by mHashCode and mTaskId, so both are taken from the
        // submission in flight.
        event.mHashCode = mSubmitHashCode;
        event.mTaskId = mSubmitVideoTaskId;
        EventManager.getInstance().postEvent(event);
        Intent it = new Intent("fuckoff");
        it.putExtra("REQUEST_SERIALIZABLE_TYPE", event);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(it);
        Logger.d("收到了发了当前进程名 " + DeviceUtil.getProcessName(getApplicationContext()));
    }
}

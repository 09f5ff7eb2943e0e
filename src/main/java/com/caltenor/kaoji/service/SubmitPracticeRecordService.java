/*
 * Submits one practice record per started intent and reports the result to listeners through
 * EventManager. Callers go through start, which packs taskId, exercise time and timestamp into
 * extras. onHandleIntent reads them back in that order with readTaskExtras and passes them to
 * TaskApiManager. The request callback either clears the local records for the task and posts a
 * success event, or posts a failure event.
 */
package com.caltenor.kaoji.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.manager.TaskApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.task.TaskEvent;
import com.caltenor.kaoji.module.task.TaskEventType;
import com.caltenor.kaoji.utils.practice.LocalPracticeManager;
import com.caltenor.proto.Task;

/**
 * Intents are handled one at a time on a worker thread. Each submits one practice record
 * (task/practice) and reports the outcome as a TaskEvent.
 */
public class SubmitPracticeRecordService extends IntentService {

    public SubmitPracticeRecordService() {
        super(SubmitPracticeRecordService.class.getSimpleName());
    }

    /**
     * 提交一次练习记录
     *
     * @param taskId       任务
     * @param exerciseTime 有效练习时长（秒）
     * @param timestamp    练习时间（秒）
     */
    public static void start(int taskId, int exerciseTime, int timestamp) {
        // The application context lets start be called from anywhere, without an Activity.
        Context context = MApplication.getAppContext();
        Intent intent = new Intent(context, SubmitPracticeRecordService.class);
        // These extra keys must match the ones read in readTaskExtras, or the values fall back to
        // -1.
        intent.putExtra("DEFAULT_TASK_ID_KEY", taskId);
        intent.putExtra("DEFAULT_EXERCISE_TIME_KEY", exerciseTime);
        intent.putExtra("DEFAULT_TIMESTAMP_KEY", timestamp);
        context.startService(intent);
    }

    /**
     * Returns {taskId, exerciseTime, timestamp}. A missing extra becomes -1, so an intent without
     * a task id submits taskId -1.
     */
    private int[] readTaskExtras(Intent intent) {
        return new int[]{intent.getIntExtra("DEFAULT_TASK_ID_KEY", -1),
                intent.getIntExtra("DEFAULT_EXERCISE_TIME_KEY", -1),
                intent.getIntExtra("DEFAULT_TIMESTAMP_KEY", -1)};
    }

    /**
     * A record the server took is removed from the local store; a failed one stays there for
     * LocalPracticeManager's later retry.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        int[] extras = readTaskExtras(intent);
        // Held in a final local so the anonymous callback can capture it for the delete and for
        // both events.
        final int taskId = extras[0];
        TaskApiManager.getInstance().submitPracticeRecord(taskId, extras[1], extras[2])
                .setApiRequestCallback(new ApiRequestCallback<Task.PracticeTodayTaskResp>() {
                    @Override
                    public void onSuccess(Task.PracticeTodayTaskResp data) {
                        // The local store is cleared before the success event is posted, so
                        // listeners reacting to the event see the store already updated.
                        LocalPracticeManager.getInstance().deletePracticeAndTimeRecordByTaskId(taskId);
                        postEvent(TaskEventType.TASK_EVENT_TYPE_SUBMIT_SUCCESSED, taskId);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        postEvent(TaskEventType.TASK_EVENT_TYPE_SUBMIT_FAILED, taskId);
                    }
                }).go();
    }

    /**
     * Builds a TaskEvent carrying only the type and task id, then hands it to the shared
     * EventManager.
     */
    private void postEvent(TaskEventType type, int taskId) {
        TaskEvent event = new TaskEvent();
        event.mEventType = type;
        event.mTaskId = taskId;
        EventManager.getInstance().postEvent(event);
    }
}

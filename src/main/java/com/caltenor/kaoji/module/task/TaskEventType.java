/*
 * Kinds of task event: online and offline submit results, and a request to play a task.
 */
package com.caltenor.kaoji.module.task;

public enum TaskEventType {
    TASK_EVENT_TYPE_SUBMIT_SUCCESSED,//任务提交成功
    TASK_EVENT_TYPE_SUBMIT_FAILED,//任务提交失败
    TASK_EVENT_TYPE_OFFLINE_SUBMIT_SUCCESSED,
    TASK_EVENT_TYPE_OFFLINE_SUBMIT_SFAILED,
    TASK_EVENT_TYPE_INVOKE_PLAY_TASK,//点击了播放任务
}

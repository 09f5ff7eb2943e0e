/*
 * Steps of a video task submission: start, in progress, failure, success.
 */
package com.caltenor.kaoji.utils.task;

public enum VideoTaskSubmitEventType {
    VIDEO_TASK_SUBMIT_EVENT_TYPE_START,
    VIDEO_TASK_SUBMIT_EVENT_TYPE_IN_PROGRESS,
    VIDEO_TASK_SUBMIT_EVENT_TYPE_FAILURE,
    VIDEO_TASK_SUBMIT_EVENT_TYPE_SUCCESS,
}

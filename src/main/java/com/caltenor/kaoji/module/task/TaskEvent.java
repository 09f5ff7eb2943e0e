/*
 * Carries one task event: its kind and the id of the task it concerns.
 */
package com.caltenor.kaoji.module.task;

public class TaskEvent {
    public TaskEventType mEventType;
    public int mTaskId;
}

/*
 * Serializable event for one step of a video task submission, holding its type, task id, a hash
 * code and a percent; only the type is set by the constructor.
 */
package com.caltenor.kaoji.utils.task;

import java.io.Serializable;

public class VideoTaskSubmitEvent implements Serializable {
    public int mHashCode;
    public int mTaskId;
    public VideoTaskSubmitEventType mEventType;

    public int mPercent;


    public VideoTaskSubmitEvent(VideoTaskSubmitEventType eventType) {
        this.mEventType = eventType;
    }


}

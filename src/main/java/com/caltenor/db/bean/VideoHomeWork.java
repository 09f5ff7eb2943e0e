package com.caltenor.db.bean;

import com.caltenor.proto.Data;

/**
 * Entity mapped to table "VIDEO_HOME_WORK".
 * A homework video waiting for upload, one row per task (taskId).
 */
public class VideoHomeWork {

    private Long id;
    /** Not-null value. */
    private int taskId;
    /** Not-null value. */
    private int eid;
    /** Not-null value. */
    private int state;
    /** Not-null value. */
    private int duration;
    /** Not-null value. */
    private int expiredTime;
    private Integer progress;
    /** Not-null value. */
    private int startTime;
    /** Not-null value. */
    private int updateTime;
    private String thumbnail;
    private String videoPath;
    private byte[] task;

    public VideoHomeWork() {
    }

    public VideoHomeWork(Long id, int taskId, int eid, int state, int duration, int expiredTime, Integer progress, int startTime, int updateTime, String thumbnail, String videoPath, byte[] task) {
        this.id = id;
        this.taskId = taskId;
        this.eid = eid;
        this.state = state;
        this.duration = duration;
        this.expiredTime = expiredTime;
        this.progress = progress;
        this.startTime = startTime;
        this.updateTime = updateTime;
        this.thumbnail = thumbnail;
        this.videoPath = videoPath;
        this.task = task;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getTaskId() {
        return taskId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /** Not-null value. */
    public int getEid() {
        return eid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEid(int eid) {
        this.eid = eid;
    }

    /** Not-null value. */
    public int getState() {
        return state;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setState(int state) {
        this.state = state;
    }

    /** Not-null value. */
    public int getDuration() {
        return duration;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Not-null value. */
    public int getExpiredTime() {
        return expiredTime;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /** Not-null value. */
    public int getStartTime() {
        return startTime;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /** Not-null value. */
    public int getUpdateTime() {
        return updateTime;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public byte[] getTask() {
        return task;
    }

    public void setTask(byte[] task) {
        this.task = task;
    }

    /**
     * Decodes task on every call. Null when task is missing or cannot be parsed.
     */
    public Data.TodayTaskInfo getTodayTaskInfo() {
        if (task == null) {
            return null;
        }
        try {
            return Data.TodayTaskInfo.parseFrom(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

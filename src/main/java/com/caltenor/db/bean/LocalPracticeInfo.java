package com.caltenor.db.bean;

/**
 * Entity mapped to table "LOCAL_PRACTICE_INFO".
 * Practice time of one task (taskId), summed over the day's sessions.
 */
public class LocalPracticeInfo {

    private Long id;
    /** Not-null value. */
    private int taskId;
    /** Not-null value. */
    private int taskType;
    /** Not-null value. */
    private int date;
    /** Not-null value. */
    private int exerciseTime;
    /** Not-null value. */
    private boolean punchClock;
    private String timeStamp;

    public LocalPracticeInfo() {
    }

    public LocalPracticeInfo(Long id, int taskId, int taskType, int date, int exerciseTime, boolean punchClock, String timeStamp) {
        this.id = id;
        this.taskId = taskId;
        this.taskType = taskType;
        this.date = date;
        this.exerciseTime = exerciseTime;
        this.punchClock = punchClock;
        this.timeStamp = timeStamp;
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
    public int getTaskType() {
        return taskType;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /** Not-null value. */
    public int getDate() {
        return date;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDate(int date) {
        this.date = date;
    }

    /** Not-null value. */
    public int getExerciseTime() {
        return exerciseTime;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    /** Not-null value. */
    public boolean getPunchClock() {
        return punchClock;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setPunchClock(boolean punchClock) {
        this.punchClock = punchClock;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}

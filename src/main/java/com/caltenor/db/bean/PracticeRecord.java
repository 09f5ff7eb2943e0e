/*
 * Plain data holder for one practice record: a database key, a set of nullable Integer counters
 * and times, and four text fields. Three constructors fill none, only the id, or every field, and
 * each field has a matching getter and setter with no checks. toString prints only a subset of the
 * fields, one per line.
 */
package com.caltenor.db.bean;

/**
 * 练习记录
 */
public class PracticeRecord {
    /**
     * Boxed Long, so null is possible and is what the no-arg constructor leaves here.
     */
    private Long id;//数据库主键,用来唯一标识一条记录

    /**
     * All the time fields are Integer and stored as given; no unit, range or ordering between
     * start, update and expiry is enforced here.
     */
    private Integer startTime;//任务开始时间
    private Integer updateTime;//任务更新时间
    private Integer taskId;//任务Id
    private Integer taskType;//任务类型
    private Integer expiredTime;//超时时间
    private Integer coin;//获得的金币数量
    private Integer energy;//获得的能量数量
    private Integer recordedLenth;//录音时长
    private Integer stars;//该任务本次获得的星级
    private Integer punchClockTimes;//该任务打卡次数
    private Integer maxStars;//该任务历史最高星级

    /**
     * Stored and returned unchanged; nothing in this class compares it with coin or energy, so any
     * running maximum has to be kept up to date by callers.
     */
    private Integer maxCoins;
    private Integer maxEnergies;
    /**
     * A String, unlike the Integer time fields above; its format is not parsed or checked anywhere
     * in this class.
     */
    private String timeStamp;//打卡时间
    private String title;//任务题目
    private String description;//任务描述
    private String reminder;//备注

    /**
     * Leaves every field null, so unboxing any Integer getter result into an int would throw a
     * NullPointerException.
     */
    public PracticeRecord() {
    }

    /**
     * Sets only the key; every other field stays null until a setter is called.
     */
    public PracticeRecord(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned positionally in field order. Because most of them are Integer,
     * passing two of them in the wrong order still compiles and silently stores values in the
     * wrong fields.
     */
    public PracticeRecord(Long id, Integer startTime,
            Integer updateTime, Integer taskId, Integer taskType,
            Integer expiredTime, Integer coin, Integer energy, Integer recordedLenth, Integer stars,
            Integer punchClockTimes, Integer maxStars, Integer maxCoins, Integer maxEnergies, String timeStamp, String title, String description, String reminder) {
        this.id = id;
        this.startTime = startTime;
        this.updateTime = updateTime;
        this.taskId = taskId;
        this.taskType = taskType;
        this.expiredTime = expiredTime;
        this.coin = coin;
        this.energy = energy;
        this.recordedLenth = recordedLenth;
        this.stars = stars;
        this.punchClockTimes = punchClockTimes;
        this.maxStars = maxStars;
        this.maxCoins = maxCoins;
        this.maxEnergies = maxEnergies;
        this.timeStamp = timeStamp;
        this.title = title;
        this.description = description;
        this.reminder = reminder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(Integer expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getEnergy() {
        return energy;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public Integer getRecordedLenth() {
        return recordedLenth;
    }

    public void setRecordedLenth(Integer recordedLenth) {
        this.recordedLenth = recordedLenth;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public Integer getPunchClockTimes() {
        return punchClockTimes;
    }

    public void setPunchClockTimes(Integer punchClockTimes) {
        this.punchClockTimes = punchClockTimes;
    }

    public Integer getMaxStars() {
        return maxStars;
    }

    public void setMaxStars(Integer maxStars) {
        this.maxStars = maxStars;
    }

    public Integer getMaxCoins() {
        return maxCoins;
    }

    public void setMaxCoins(Integer maxCoins) {
        this.maxCoins = maxCoins;
    }

    public Integer getMaxEnergies() {
        return maxEnergies;
    }

    public void setMaxEnergies(Integer maxEnergies) {
        this.maxEnergies = maxEnergies;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    @Override
    public String toString() {
        // Builds the text from nine fields only; id, punchClockTimes, maxStars, maxCoins,
        // maxEnergies, timeStamp, title, description and reminder are left out. Null fields appear
        // as the word null through string concatenation, and coin = 5 gives the line "coins: 5"
        // followed by a newline.
        StringBuffer buffer = new StringBuffer();
        buffer.append("coins: " + getCoin() + "\n");
        buffer.append("energy: " + getEnergy() + "\n");
        buffer.append("stars: " + getStars() + "\n");
        buffer.append("taskId: " + taskId + "\n");
        buffer.append("taskType: " + taskType + "\n");
        buffer.append("starTime: " + startTime + "\n");
        buffer.append("expiredTime: " + expiredTime + "\n");
        buffer.append("recordedLenth: " + recordedLenth + "\n");
        // The last line gets no trailing newline, so the result never ends with one.
        buffer.append("updateTime: " + updateTime);
        return buffer.toString();
    }
}

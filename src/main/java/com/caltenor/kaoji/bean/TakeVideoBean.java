/*
 * Carries the parameters for one video recording: local file path, min and max seconds, resolution
 * and quality strings, exam and subject ids, guide images, a cancel-button flag, a retake flag and
 * two permission-check flags. Field names match the keys of the postman object in
 * SubjectsBean.MusicBean's video example. All members are plain accessors with no validation.
 */
package com.caltenor.kaoji.bean;

public class TakeVideoBean {
    private String localFilePath;
    /**
     * Stored as given; nothing here checks that minSeconds is at most maxSeconds or that either is
     * positive. The example pairs 15 with 300.
     */
    private int maxSeconds;
    private int minSeconds;
    private boolean needCancelBtn;
    private String resolution;
    private String quality;
    private int index;
    private int examId;
    private int examCatId;
    private int subjectKey;
    /**
     * The array is stored and returned by reference, so a caller that edits the returned array
     * changes this bean.
     */
    private String[] guideImgs;
    /**
     * These two flags appear in no example payload and default to false.
     */
    private boolean startCheckPermission;
    private boolean stopCheckPermission;
    /**
     * An explicit false equals the Java default, so an unset bean reads as not a retake.
     */
    private boolean retake=false;

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getMaxSeconds() {
        return maxSeconds;
    }

    public int getMinSeconds() {
        return minSeconds;
    }

    public boolean isNeedCancelBtn() {
        return needCancelBtn;
    }

    public String getResolution() {
        return resolution;
    }

    public String getQuality() {
        return quality;
    }

    public int getIndex() {
        return index;
    }

    public int getExamId() {
        return examId;
    }

    public int getExamCatId() {
        return examCatId;
    }

    public int getSubjectKey() {
        return subjectKey;
    }

    public String[] getGuideImgs() {
        return guideImgs;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public void setMinSeconds(int minSeconds) {
        this.minSeconds = minSeconds;
    }

    public void setNeedCancelBtn(boolean needCancelBtn) {
        this.needCancelBtn = needCancelBtn;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamCatId(int examCatId) {
        this.examCatId = examCatId;
    }

    public void setSubjectKey(int subjectKey) {
        this.subjectKey = subjectKey;
    }

    public void setGuideImgs(String[] guideImgs) {
        this.guideImgs = guideImgs;
    }

    public void setRetake(boolean retake) {
        this.retake = retake;
    }

    public boolean isRetake() {
        return retake;
    }

    public boolean isStartCheckPermission() {
        return startCheckPermission;
    }

    public void setStartCheckPermission(boolean startCheckPermission) {
        this.startCheckPermission = startCheckPermission;
    }

    public boolean isStopCheckPermission() {
        return stopCheckPermission;
    }

    public void setStopCheckPermission(boolean stopCheckPermission) {
        this.stopCheckPermission = stopCheckPermission;
    }
}

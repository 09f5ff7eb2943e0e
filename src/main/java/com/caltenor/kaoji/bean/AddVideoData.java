/*
 * Holds data for adding a video on top of BaseData: bottom buttons, a ClearDbLog value, and four
 * ints (examId, index, mid, subjectKey). The ints default to 0 when never set, so a stored 0
 * cannot be told apart from a missing value.
 */
package com.caltenor.kaoji.bean;

public class AddVideoData extends BaseData {
    private BottomBtnsBean bottomBtns;

    private ClearDbLog clearDbLog;
    private int examId;
    private int index;
    private int mid;
    private int subjectKey;

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public ClearDbLog getClearDbLog() {
        return clearDbLog;
    }

    public int getExamId() {
        return examId;
    }

    public int getIndex() {
        return index;
    }

    public int getMid() {
        return mid;
    }

    public int getSubjectKey() {
        return subjectKey;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setClearDbLog(ClearDbLog clearDbLog) {
        this.clearDbLog = clearDbLog;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setSubjectKey(int subjectKey) {
        this.subjectKey = subjectKey;
    }
}

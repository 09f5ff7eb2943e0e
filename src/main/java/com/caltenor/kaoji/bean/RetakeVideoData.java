/*
 * Retake data that holds the subject to record and the result-page bottom buttons; both are null
 * until set.
 */
package com.caltenor.kaoji.bean;

/**
 * Describe: 重试的题目实体类
 */

public class RetakeVideoData extends BaseData {

    private BottomBtnsBean bottomBtns;//	结果页按钮
    private SubjectsBean subject;//	当前要拍摄的题目

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public SubjectsBean getSubject() {
        return subject;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setSubject(SubjectsBean subject) {
        this.subject = subject;
    }
}

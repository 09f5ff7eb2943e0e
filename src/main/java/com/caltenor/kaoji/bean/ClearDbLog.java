package com.caltenor.kaoji.bean;

/**
 * Sent after a hand-in or an added video: the exam whose locally saved subjects are deleted.
 */
public class ClearDbLog {

    private int examId;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}

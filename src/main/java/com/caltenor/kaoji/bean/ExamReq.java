/*
 * Carries a single exam id as a long; the no-argument constructor leaves it at 0 until setExamId
 * is called.
 */
package com.caltenor.kaoji.bean;

public class ExamReq {
    private long examId;

    public ExamReq() {
    }

    public ExamReq(long examId) {
        this.examId = examId;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }
}

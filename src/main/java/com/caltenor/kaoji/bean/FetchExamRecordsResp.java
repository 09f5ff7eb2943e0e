/*
 * Response with one button and a list of exam cards of the same ExamsBean type that
 * ExamsContentBean uses; both are null until set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class FetchExamRecordsResp extends BaseData {

    private Btn btn;
    private List<ExamsBean> exams;

    public Btn getBtn() {
        return btn;
    }

    public void setBtn(Btn btn) {
        this.btn = btn;
    }

    public List<ExamsBean> getExams() {
        return exams;
    }

    public void setExams(List<ExamsBean> exams) {
        this.exams = exams;
    }


}

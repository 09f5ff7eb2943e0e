/*
 * Models registration steps as a BaseData subclass holding one ExamRegisterStepsHeader and a list
 * of ExamRegisterStepsItem. The list is kept by reference, so it stays in the order the caller
 * set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ExamRegisterSteps extends BaseData {
    private ExamRegisterStepsHeader header;
    private List<ExamRegisterStepsItem> items;

    public ExamRegisterStepsHeader getHeader() {
        return header;
    }

    public List<ExamRegisterStepsItem> getItems() {
        return items;
    }

    public void setHeader(ExamRegisterStepsHeader header) {
        this.header = header;
    }

    public void setItems(List<ExamRegisterStepsItem> items) {
        this.items = items;
    }
}

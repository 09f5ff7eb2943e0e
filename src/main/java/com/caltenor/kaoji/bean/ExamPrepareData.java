/*
 * Gathers exam preparation data into one BaseData subclass: a notice that reuses
 * ExamInfoHeaderBean, an ExamHeaderBean, an ExamGuideBean, lists of BlockBean and SubjectsBean, a
 * BottomBtnsBean and an ExamAlert. It reuses the header and guide types that
 * ExamDetailResp.DetailBean also holds, so a change to those classes affects both responses.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ExamPrepareData extends BaseData {
    // 顶部考试介绍
    private ExamInfoHeaderBean examNotice;
    private ExamHeaderBean examHeader;
    // 考试提示
    private ExamGuideBean examGuide;

    //考试模式：模拟考、正式考
    private List<BlockBean> examBlock;
    // 考试科目信息
    private List<SubjectsBean> subjects;

    // 底部按钮
    private BottomBtnsBean bottomBtns;

    /**
     * Reads as null until setExamAlert is called; no getter here supplies a default.
     */
    private ExamAlert examAlert;

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public ExamAlert getExamAlert() {
        return examAlert;
    }

    public List<BlockBean> getExamBlock() {
        return examBlock;
    }

    public ExamGuideBean getExamGuide() {
        return examGuide;
    }

    public ExamHeaderBean getExamHeader() {
        return examHeader;
    }

    public ExamInfoHeaderBean getExamNotice() {
        return examNotice;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setExamAlert(ExamAlert examAlert) {
        this.examAlert = examAlert;
    }

    public void setExamBlock(List<BlockBean> examBlock) {
        this.examBlock = examBlock;
    }

    public void setExamGuide(ExamGuideBean examGuide) {
        this.examGuide = examGuide;
    }

    public void setExamHeader(ExamHeaderBean examHeader) {
        this.examHeader = examHeader;
    }

    public void setExamNotice(ExamInfoHeaderBean examNotice) {
        this.examNotice = examNotice;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }
}

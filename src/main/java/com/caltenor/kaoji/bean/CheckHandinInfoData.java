/*
 * Collects the data for a hand-in check step: a BottomBtnsBean, an ExamCountDown, a HandInTipsBean
 * with text and colours, and a list of SubjectsBean. All members are plain fields with getters and
 * setters, so this type carries no rules of its own, and any count or order of subjects is taken
 * from the list exactly as set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class CheckHandinInfoData extends BaseData {
    private BottomBtnsBean bottomBtns;
    private ExamCountDown examCountDown;
    private HandInTipsBean handInTips;
    /**
     * Holds the very reference passed to setSubjects; a list that was never set stays null rather
     * than empty, so callers test for null before iterating.
     */
    private List<SubjectsBean> subjects;

    public BottomBtnsBean getBottomBtns() {
        return bottomBtns;
    }

    public ExamCountDown getExamCountDown() {
        return examCountDown;
    }

    public HandInTipsBean getHandInTips() {
        return handInTips;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setBottomBtns(BottomBtnsBean bottomBtns) {
        this.bottomBtns = bottomBtns;
    }

    public void setExamCountDown(ExamCountDown examCountDown) {
        this.examCountDown = examCountDown;
    }

    public void setHandInTips(HandInTipsBean handInTips) {
        this.handInTips = handInTips;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * Static nested class with a title and a description, each with a colour, plus one background
     * colour for the tips block.
     */
    public static class HandInTipsBean {
        private String bgColor;
        private String desc;
        private String descColor;
        private String title;
        private String titleColor;

        public String getBgColor() {
            return bgColor;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }
}

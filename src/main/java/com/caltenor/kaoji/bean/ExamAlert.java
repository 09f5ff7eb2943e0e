/*
 * Plain holder for the exam alert bar: a title, its colour, a background colour and the tap
 * action, each stored and returned as given through a setter and getter, with no checks.
 */
package com.caltenor.kaoji.bean;

/**
 * The alert bar of the exam preparation page, with the action run on a tap.
 */
public class ExamAlert {

    /**
     * Stays null unless setAction is called; nothing here supplies a default.
     */
    private ActionBean action;
    private String bgColor;
    private String title;
    private String titleColor;

    public ActionBean getAction() {
        return action;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

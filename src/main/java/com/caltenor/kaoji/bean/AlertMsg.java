package com.caltenor.kaoji.bean;

/**
 * The alert line under a hand-in subject, with the action run on a tap.
 */
public class AlertMsg {

    private ActionBean action;
    private String title;
    private String titleColor;

    public ActionBean getAction() {
        return action;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

package com.caltenor.kaoji.bean;

/**
 * A section header: a title and an optional image button on the right.
 */
public class HeaderBean {

    private ActionBtnBean actionBtn;
    private String title;
    private String titleColor;

    public ActionBtnBean getActionBtn() {
        return actionBtn;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setActionBtn(ActionBtnBean actionBtn) {
        this.actionBtn = actionBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

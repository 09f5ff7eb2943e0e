/*
 * One bottom-sheet entry with a title and an ActionBean. The accessors are named getActionBean and
 * setActionBean, although the field itself is action.
 */
package com.caltenor.kaoji.bean;

/**
 * 通用底部选择
 * */

public class ActionSheet {

    private ActionBean action;
    private String title;

    public ActionBean getActionBean() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public void setActionBean(ActionBean actionBean) {
        this.action = actionBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

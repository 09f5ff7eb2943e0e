/*
 * Holds the icon string and ActionBean of a close control; both stay null until their setters run.
 */
package com.caltenor.kaoji.bean;

public class CloseBtn {
    private ActionBean action;
    private String icon;

    public ActionBean getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

/*
 * Pairs an icon string with an action. Both are stored and returned as given and are null until
 * set.
 */
package com.caltenor.kaoji.bean;

public class PlayBean {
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

/*
 * Pairs a title string with an ActionBean; in the example the action is RoleInfo.
 */
package com.caltenor.kaoji.bean;

public class TestAction {

    /**
     * title : aaaa
     * action : {"action":"RoleInfo"}
     */

    private String title;
    private ActionBean action;

    public String getTitle() {
        return title;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}

package com.caltenor.kaoji.bean;

/**
 * Params of the "toast" action.
 */
public class ActionToast {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

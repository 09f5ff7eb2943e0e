/*
 * Pairs one banner image string with its ActionBean; both stay null until their setters are
 * called.
 */
package com.caltenor.kaoji.bean;

public class BannersBean {

    private ActionBean action;
    private String img;

    public ActionBean getAction() {
        return action;
    }

    public String getImg() {
        return img;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

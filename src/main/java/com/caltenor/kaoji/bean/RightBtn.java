/*
 * An image string paired with an action, both stored as given and null until set.
 */
package com.caltenor.kaoji.bean;

public class RightBtn {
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

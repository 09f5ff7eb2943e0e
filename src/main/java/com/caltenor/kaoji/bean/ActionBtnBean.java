/*
 * Describes an image button: an image string, an ActionBean, and an integer width and height.
 * Width and height default to 0 when never set, so 0 cannot be told apart from unset.
 */
package com.caltenor.kaoji.bean;

public class ActionBtnBean {

    private ActionBean action;
    private int height;
    private String img;
    private int width;

    public ActionBean getAction() {
        return action;
    }

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public int getWidth() {
        return width;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

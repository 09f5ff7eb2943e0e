package com.caltenor.kaoji.bean;

/**
 * An image with its size in design pixels; views show it at half that size in dp. width and
 * height are 0 when unknown. action, if any, runs when the image is tapped.
 */
public class ImgBean {

    private ActionBean action;
    private int height;
    private String src;
    private int width;

    public ActionBean getAction() {
        return action;
    }

    public int getHeight() {
        return height;
    }

    public String getSrc() {
        return src;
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

    public void setSrc(String src) {
        this.src = src;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

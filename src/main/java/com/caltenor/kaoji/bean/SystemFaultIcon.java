/*
 * Describes a tappable icon: its image path, its width and height, and the action to run when it
 * is tapped.
 */
package com.caltenor.kaoji.bean;

/**
 * action : {"postman":{},"action":"##gen.copypaste"}
 * width : 25
 * icon : <icon-copypaste>
 * height : 24
 */

public class SystemFaultIcon {

    private ActionBean action;
    /**
     * width and height are plain ints, 25 and 24 in the example, that default to 0 when unset; no
     * unit is fixed here.
     */
    private int width;
    private String icon;
    private int height;

    public ActionBean getAction() {
        return action;
    }

    public int getWidth() {
        return width;
    }

    public String getIcon() {
        return icon;
    }

    public int getHeight() {
        return height;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

/*
 * Holds one announcement banner: a message, icon, arrow, background and text colors, an ActionBean
 * and a showNow flag.
 */
package com.caltenor.kaoji.bean;

public class AnnouncementBean {

    /**
     * This is a primitive boolean, so it is false when never set. The rest of the banner data can
     * be present while showNow is false.
     */
    private boolean showNow;
    private String msg;
    private String icon;
    private String arrow;
    /**
     * bgColor and textColor are raw strings returned unchanged. Nothing here validates or parses
     * them.
     */
    private String bgColor;
    private String textColor;
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public String getArrow() {
        return arrow;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getMsg() {
        return msg;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isShowNow() {
        return showNow;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowNow(boolean showNow) {
        this.showNow = showNow;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}

/*
 * Holds one block of display data: a title and hint with their colors, background and divider
 * colors, an arrow string, an ActionBean and a bottom-divider flag.
 */
package com.caltenor.kaoji.bean;

public class BlockBean {

    /**
     * Color fields are raw strings returned verbatim; parsing them and choosing fallback colors is
     * left to the code that reads them.
     */
    private String bgColor;
    private String title;
    /**
     * The action for the block may be null, and no default is supplied.
     */
    private ActionBean action;
    private String hintColor;
    private String titleColor;
    private String hint;
    private String dividerColor;
    /**
     * arrow is kept as a plain string, and nothing here checks its form.
     */
    private String arrow;
    /**
     * This is a primitive boolean, so it is false unless set. dividerColor is still kept when the
     * divider is off.
     */
    private boolean showBottomDivider;

    public ActionBean getAction() {
        return action;
    }

    public String getArrow() {
        return arrow;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isShowBottomDivider() {
        return showBottomDivider;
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

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

package com.caltenor.kaoji.bean;

/**
 * The boxed centre line of the SMS verification header. borderSize and btnRadius are in dp; the
 * view parses bgColor and borderColor without an empty check, so both must be set.
 */
public class CentralInfoBean {

    private String bgColor;
    private String borderColor;
    private int borderSize;
    private int btnRadius;
    private String title;
    private String titleColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public int getBtnRadius() {
        return btnRadius;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void setBtnRadius(int btnRadius) {
        this.btnRadius = btnRadius;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

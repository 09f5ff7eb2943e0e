package com.caltenor.kaoji.bean;

/**
 * A title with its text and background colours; used for page headers and for labels.
 */
public class AboutAccountHeader {

    private String bgColor;
    private String title;
    private String titleColor;

    public String getBgColor() {
        return bgColor;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

/*
 * Holds a header with a title and its colour, a background colour and a bgImg String. bgColor and
 * bgImg can both be set at once; the class does not choose between them and leaves that to its
 * reader.
 */
package com.caltenor.kaoji.bean;

public class ExamRegisterStepsHeader {
    private String bgColor;
    private String title;
    private String titleColor;
    private String bgImg;

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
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

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

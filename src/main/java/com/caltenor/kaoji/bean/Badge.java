/*
 * Holds the display settings of one badge: an icon, its size, a title and two colours. The class
 * only stores values and checks or converts none of them.
 */
package com.caltenor.kaoji.bean;

/**
 * A tab badge: an icon of width x height, a title and colours. Empty fields leave the view as it
 * was.
 */
public class Badge {

    /**
     * Colours are plain strings; nothing here parses them.
     */
    private String bgColor;
    /**
     * An unset height or width stays 0, the int default.
     */
    private int height;
    /**
     * Kept as a string; how it is loaded is left to the code that shows it.
     */
    private String icon;
    private String title;
    private String titleColor;
    private int width;

    public String getBgColor() {
        return bgColor;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getWidth() {
        return width;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

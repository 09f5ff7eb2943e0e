/*
 * Groups three text lines, title, subtitle and desc, and gives each its own colour String, as a
 * plain getter/setter holder with no validation. Each colour is kept apart from its text, so
 * either can change alone. Any field left unset reads back as null.
 */
package com.caltenor.kaoji.bean;

public class CourseBean {
    private String titleColor;
    private String title;
    private String subtitle;
    private String subtitleColor;
    private String desc;
    private String descColor;

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

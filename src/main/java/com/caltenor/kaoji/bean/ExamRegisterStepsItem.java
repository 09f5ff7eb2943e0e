/*
 * Holds the display data for one step entry: a title and a description, each with its own colour
 * string, an icon string and an optional button described by a CustomBtnBean. Every getter returns
 * the stored value unchanged, and fields that are never set stay null.
 */
package com.caltenor.kaoji.bean;

public class ExamRegisterStepsItem {

    /**
     * Stays null unless setBtn is called, and getBtn then returns null.
     */
    private CustomBtnBean btn;
    private String desc;
    private String descColor;
    private String icon;
    private String title;
    private String titleColor;

    public CustomBtnBean getBtn() {
        return btn;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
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

    public void setBtn(CustomBtnBean btn) {
        this.btn = btn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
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
}

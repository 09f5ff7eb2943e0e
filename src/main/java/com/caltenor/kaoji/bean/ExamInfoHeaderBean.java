/*
 * Holds a header's colours, texts, an img String and a position String. The TOP and BOTTOM
 * constants name the two position values this class defines.
 */
package com.caltenor.kaoji.bean;

public class ExamInfoHeaderBean {
    private String bgColor;
    private String desc;
    private String descColor;
    private String img;
    /**
     * Compare it with TOP or BOTTOM using equals rather than ==, because a String set at runtime
     * need not be the same instance as the constant; setPosition accepts any String, including
     * null.
     */
    private String position;
    private String title;
    private String titleColor;

    public static final String TOP = "top";
    public static final String BOTTOM = "bottom";

    public String getBgColor() {
        return bgColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getImg() {
        return img;
    }

    public String getPosition() {
        return position;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

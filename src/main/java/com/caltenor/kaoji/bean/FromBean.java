/*
 * Data holder for one form row: the row's type, title, value and hint with their colours, plus a
 * width and height, each stored and returned as given with no checks or defaults.
 */
package com.caltenor.kaoji.bean;

/**
 * One row of a server-built form. type "img" rows show value as an image of width x height;
 * other rows show value as text. Colours are strings for Color.parseColor.
 */
public class FromBean {

    /**
     * height and width stay 0 unless set; no scaling or validation happens here, so any unit
     * conversion is up to the code that reads them.
     */
    private int height;
    private String hint;
    private String hintColor;
    private String title;
    private String titleColor;
    private String txtColor;
    private String type;
    /**
     * value holds either the row's text or, for image rows, the image source, so one field serves
     * both row kinds; it may be null.
     */
    private String value;
    private int width;

    public int getHeight() {
        return height;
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

    public String getTxtColor() {
        return txtColor;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

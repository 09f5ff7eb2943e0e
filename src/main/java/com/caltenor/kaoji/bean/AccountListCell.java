/*
 * One row with a title and a value, plus a color string for each. The color strings are stored as
 * given and not parsed or checked here. Each field is null until set.
 */
package com.caltenor.kaoji.bean;

public class AccountListCell {

    private String title;
    private String titleColor;
    private String value;
    private String valueColor;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getValue() {
        return value;
    }

    public String getValueColor() {
        return valueColor;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }
}

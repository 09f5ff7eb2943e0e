/*
 * Holds the display values of one cell row: action, arrow and icon strings, title and value text
 * with the value's colour and size, and a bottom divider flag. It implements Serializable, so an
 * instance can be written with Java serialization; writing succeeds only when the held ActionBean
 * is itself serializable or null.
 */
package com.caltenor.kaoji.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field changes the identifier that deserialization compares.
 */
public class CellsBean implements Serializable {
    private ActionBean action;
    private String arrow;
    private String icon;
    private String iconLoadingColor;
    private boolean showBottomDivider;
    private String title;
    private String value;
    private String valueColor;
    /**
     * An int with no unit or range given here; an unset size reads 0.
     */
    private int valueSize;

    public ActionBean getAction() {
        return action;
    }

    public String getArrow() {
        return arrow;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconLoadingColor() {
        return iconLoadingColor;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValueColor() {
        return valueColor;
    }

    public int getValueSize() {
        return valueSize;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconLoadingColor(String iconLoadingColor) {
        this.iconLoadingColor = iconLoadingColor;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public void setValueSize(int valueSize) {
        this.valueSize = valueSize;
    }
}

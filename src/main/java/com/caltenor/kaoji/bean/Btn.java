/*
 * Stores the look and behaviour of one button: an ActionBean, colour and image strings, two name
 * strings, a countdown, a disable flag, and size and weight numbers. Accessors only store and
 * return values; none of them validates or converts anything.
 */
package com.caltenor.kaoji.bean;

public class Btn {
    private ActionBean action;
    private String bgColor;
    private String btnImg;
    private String btnName;
    /**
     * A plain int with no range check; an unset value reads 0, and negative numbers are stored as
     * given.
     */
    private int countDownSeconds;
    private boolean disable;
    /**
     * Kept apart from btnName, so a caller can hold two labels at once; nothing here switches
     * between them.
     */
    private String finalBtnName;
    private int height;
    private String icon;
    private String textColor;
    /**
     * A float while width and height are ints, so a weight such as 0.5 keeps its fraction.
     */
    private float weight;
    private int width;

    public ActionBean getAction() {
        return action;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBtnImg() {
        return btnImg;
    }

    public String getBtnName() {
        return btnName;
    }

    public int getCountDownSeconds() {
        return countDownSeconds;
    }

    public String getFinalBtnName() {
        return finalBtnName;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Boolean getter named isDisable; a button whose flag was never set reads false here.
     */
    public boolean isDisable() {
        return disable;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBtnImg(String btnImg) {
        this.btnImg = btnImg;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCountDownSeconds(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setFinalBtnName(String finalBtnName) {
        this.finalBtnName = finalBtnName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

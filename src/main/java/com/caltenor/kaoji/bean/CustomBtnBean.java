/*
 * Describes one button: an enabled flag, a label, two button colours (btnColor and
 * btnDisableColor), text colour and size, corner radius, width, height, border colour and
 * thickness, and the ActionBean to run. It is a passive holder. No field is checked or derived
 * from another, so choosing between btnColor and btnDisableColor by isBtnEnable is left to whoever
 * reads the object.
 */
package com.caltenor.kaoji.bean;

public class CustomBtnBean {
    /**
     * Defaults to false, so a button built without calling setBtnEnable reads as not enabled.
     */
    private boolean btnEnable;
    private String btnName;
    private String btnColor;
    private String btnDisableColor;
    private String btnTxtColor;
    /**
     * All five size ints (btnTxtSize, btnRadius, btnWidth, btnHeight, borderSize) default to 0 and
     * carry no unit here; the setters store any int, including negatives.
     */
    private int btnTxtSize;
    private int btnRadius;
    private int btnWidth;
    private int btnHeight;
    private String borderColor;
    private int borderSize;
    /**
     * May be null when no action was set; getBtnAction returns it unchanged.
     */
    private ActionBean btnAction;

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public ActionBean getBtnAction() {
        return btnAction;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnDisableColor() {
        return btnDisableColor;
    }

    public int getBtnHeight() {
        return btnHeight;
    }

    public String getBtnName() {
        return btnName;
    }

    public int getBtnRadius() {
        return btnRadius;
    }

    public String getBtnTxtColor() {
        return btnTxtColor;
    }

    public int getBtnTxtSize() {
        return btnTxtSize;
    }

    public int getBtnWidth() {
        return btnWidth;
    }

    public boolean isBtnEnable() {
        return btnEnable;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void setBtnAction(ActionBean btnAction) {
        this.btnAction = btnAction;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnDisableColor(String btnDisableColor) {
        this.btnDisableColor = btnDisableColor;
    }

    public void setBtnEnable(boolean btnEnable) {
        this.btnEnable = btnEnable;
    }

    public void setBtnHeight(int btnHeight) {
        this.btnHeight = btnHeight;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnRadius(int btnRadius) {
        this.btnRadius = btnRadius;
    }

    public void setBtnTxtColor(String btnTxtColor) {
        this.btnTxtColor = btnTxtColor;
    }

    public void setBtnTxtSize(int btnTxtSize) {
        this.btnTxtSize = btnTxtSize;
    }

    public void setBtnWidth(int btnWidth) {
        this.btnWidth = btnWidth;
    }
}

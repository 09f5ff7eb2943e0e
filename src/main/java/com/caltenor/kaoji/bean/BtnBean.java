/*
 * Carries an ActionBean, a colour, a hint string and an int switch value for one button, all
 * through plain accessors.
 */
package com.caltenor.kaoji.bean;

public class BtnBean {
    private ActionBean action;
    private String btnColor;
    private String btnHint;
    /**
     * An int rather than a boolean, so it can hold more than two values; this class gives none of
     * them a meaning, and an unset field reads 0.
     */
    private int btnSwitch;

    public ActionBean getAction() {
        return action;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnHint() {
        return btnHint;
    }

    public int getBtnSwitch() {
        return btnSwitch;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnHint(String btnHint) {
        this.btnHint = btnHint;
    }

    public void setBtnSwitch(int btnSwitch) {
        this.btnSwitch = btnSwitch;
    }
}

/*
 * Describes one button by action, colour, name and an enabled flag, stored and returned without
 * checks.
 */
package com.caltenor.kaoji.bean;

public class BtnModel {
    private ActionBean btnAction;
    private String btnColor;
    /**
     * Primitive boolean, so a BtnModel whose flag was never set reports false from isBtnEnable.
     */
    private boolean btnEnable;
    private String btnName;

    public ActionBean getBtnAction() {
        return btnAction;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public boolean isBtnEnable() {
        return btnEnable;
    }

    public void setBtnAction(ActionBean btnAction) {
        this.btnAction = btnAction;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnEnable(boolean btnEnable) {
        this.btnEnable = btnEnable;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}

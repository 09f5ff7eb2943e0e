/*
 * One dialog button: a label, the ActionBean it carries, and a redBtn flag that is false unless
 * set.
 */
package com.caltenor.kaoji.bean;

public class ActionDialogBtn {

    private ActionBean action;
    private String btnName;
    private boolean redBtn;

    public ActionBean getAction() {
        return action;
    }

    public String getBtnName() {
        return btnName;
    }

    public boolean isRedBtn() {
        return redBtn;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setRedBtn(boolean redBtn) {
        this.redBtn = redBtn;
    }
}

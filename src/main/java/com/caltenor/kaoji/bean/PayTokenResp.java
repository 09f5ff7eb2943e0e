/*
 * Payment token response that carries two actions, one for paying and one for the dialog about a
 * cancelled payment. Fields are set and read with no checks.
 */
package com.caltenor.kaoji.bean;

/**
 * Describe: 获取二维码支付token bean
 */

public class PayTokenResp extends BaseData {
    //checkPayResultDialog	取消支付提示框
    //payAction	支付Action

    private ActionBean checkPayResultDialog;
    /**
     * Null until set, like checkPayResultDialog.
     */
    private ActionBean payAction;

    public ActionBean getCheckPayResultDialog() {
        return checkPayResultDialog;
    }

    public ActionBean getPayAction() {
        return payAction;
    }

    public void setCheckPayResultDialog(ActionBean checkPayResultDialog) {
        this.checkPayResultDialog = checkPayResultDialog;
    }

    public void setPayAction(ActionBean payAction) {
        this.payAction = payAction;
    }
}

/*
 * Describes a single-input dialog. It has the title, message and two ActionDialogBtn buttons of
 * ActionDialog, plus an input hint, a targetKey string and a target value.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

public class ActionInputDialog {

    private String inputHint;
    private String msg;
    private ActionDialogBtn nagetiveBtn;
    private ActionDialogBtn postiveBtn;
    /**
     * Stored as Gson's JsonElement, so the value stays an unparsed JSON tree that may be an
     * object, array, primitive or JSON null. Callers must check its kind before reading it as a
     * given type, and the field itself is null when never set.
     */
    private JsonElement target;
    private String targetKey;
    private String title;

    public String getInputHint() {
        return inputHint;
    }

    public String getMsg() {
        return msg;
    }

    public ActionDialogBtn getNagetiveBtn() {
        return nagetiveBtn;
    }

    public ActionDialogBtn getPostiveBtn() {
        return postiveBtn;
    }

    public JsonElement getTarget() {
        return target;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public String getTitle() {
        return title;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNagetiveBtn(ActionDialogBtn nagetiveBtn) {
        this.nagetiveBtn = nagetiveBtn;
    }

    public void setPostiveBtn(ActionDialogBtn postiveBtn) {
        this.postiveBtn = postiveBtn;
    }

    public void setTarget(JsonElement target) {
        this.target = target;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

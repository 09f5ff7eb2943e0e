/*
 * Describes a dialog with several inputs instead of one. Each InputBean in inputs carries its own
 * key, hint and value, alongside the same title, message and two ActionDialogBtn buttons that
 * ActionDialog has. The list's order is the only ordering the inputs have here, and the list is
 * null until set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ActionMultipleInputDialog {

    private List<InputBean> inputs;
    private String msg;
    private ActionDialogBtn nagetiveBtn;
    private ActionDialogBtn postiveBtn;
    private String title;

    public List<InputBean> getInputs() {
        return inputs;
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

    public String getTitle() {
        return title;
    }

    public void setInputs(List<InputBean> inputs) {
        this.inputs = inputs;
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One input's key, hint and value strings, each null until set. Nothing here requires keys to
     * be unique, so two inputs in the list may share a key.
     */
    public static class InputBean {
        private String value;
        private String hint;
        private String key;

        public String getValue() {
            return value;
        }

        public String getHint() {
            return hint;
        }

        public String getKey() {
            return key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}

/*
 * Describes a two-button dialog with a title and a message. nagetiveBtn and postiveBtn are
 * ActionDialogBtn objects, each carrying its own label and ActionBean, and either may be null if
 * never set.
 */
package com.caltenor.kaoji.bean;

public class ActionDialog {

    private String msg;
    private ActionDialogBtn nagetiveBtn;
    private ActionDialogBtn postiveBtn;
    private String title;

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
}

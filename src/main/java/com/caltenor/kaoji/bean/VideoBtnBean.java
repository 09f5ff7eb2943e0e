/*
 * One video-screen button: an image string, a label and the ActionBean to run. In the example the
 * actions include play, capture and gallery selection.
 */
package com.caltenor.kaoji.bean;

public class VideoBtnBean {
    private String img;
    private String btnName;
    private ActionBean action;

    public String getImg() {
        return img;
    }

    public String getBtnName() {
        return btnName;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}

/*
 * Pairs an ImgBean and a hint text with its colour, plus an ActionBean. As a plain holder, it
 * leaves every field null until set and adds no behaviour.
 */
package com.caltenor.kaoji.bean;

public class ExamHintBlock {
    private ImgBean img;
    private String hintColor;
    private String hint;
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public ImgBean getImg() {
        return img;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }
}

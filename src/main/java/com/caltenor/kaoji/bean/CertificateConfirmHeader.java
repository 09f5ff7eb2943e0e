/*
 * Holds a title and a hint, each with its own colour string, through plain accessors. Colours are
 * kept as strings, so any parsing, and any handling of a null or malformed value, is up to the
 * caller.
 */
package com.caltenor.kaoji.bean;

public class CertificateConfirmHeader {
    private String hint;
    private String hintColor;
    private String title;
    private String titleColor;

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

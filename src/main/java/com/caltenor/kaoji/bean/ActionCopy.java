package com.caltenor.kaoji.bean;

/**
 * Params of the "copy" action: the text to put on the clipboard and the hint shown afterwards.
 */
public class ActionCopy {

    private String content;
    private String hint;

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}

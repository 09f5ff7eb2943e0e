/*
 * Holds one closeTop flag, which is false unless set.
 */
package com.caltenor.kaoji.bean;

public class ActionPage {

    private boolean closeTop;

    public boolean isCloseTop() {
        return closeTop;
    }

    public void setCloseTop(boolean closeTop) {
        this.closeTop = closeTop;
    }
}

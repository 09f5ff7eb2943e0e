/*
 * Pairs a left and a right Btn with plain accessors; either side stays null until its setter is
 * called, so callers check before use.
 */
package com.caltenor.kaoji.bean;

public class BottomBtnsBean {
    private Btn left;
    private Btn right;

    public Btn getLeft() {
        return left;
    }

    public Btn getRight() {
        return right;
    }

    public void setLeft(Btn left) {
        this.left = left;
    }

    public void setRight(Btn right) {
        this.right = right;
    }
}

/*
 * Holds a list of exam cards with a left TitleButtonBean and a right ActionBtnBean; items comes
 * back as the same list that was set and is null until then.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ExamsContentBean {
    private TitleButtonBean left;
    private ActionBtnBean right;
    private List<ExamsBean> items;

    public TitleButtonBean getLeft() {
        return left;
    }

    public void setLeft(TitleButtonBean left) {
        this.left = left;
    }

    public ActionBtnBean getRight() {
        return right;
    }

    public void setRight(ActionBtnBean right) {
        this.right = right;
    }

    public List<ExamsBean> getItems() {
        return items;
    }

    public void setItems(List<ExamsBean> items) {
        this.items = items;
    }
}

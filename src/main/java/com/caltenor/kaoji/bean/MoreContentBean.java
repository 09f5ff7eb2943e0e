/*
 * Content of the more section: a left title button, a right action button and a list of
 * MoreContentItemBean entries. The list is stored by reference, so edits to the passed list show
 * through getItems.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class MoreContentBean {
  private List<MoreContentItemBean> items;
  private TitleButtonBean left;
  private ActionBtnBean right;

  public List<MoreContentItemBean> getItems() {
    return items;
  }

  public TitleButtonBean getLeft() {
    return left;
  }

  public ActionBtnBean getRight() {
    return right;
  }

  public void setItems(List<MoreContentItemBean> items) {
    this.items = items;
  }

  public void setLeft(TitleButtonBean left) {
    this.left = left;
  }

  public void setRight(ActionBtnBean right) {
    this.right = right;
  }
}

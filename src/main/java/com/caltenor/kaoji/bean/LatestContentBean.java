/*
 * Content of the latest section: a left title button, a right action button, and two independent
 * lists of helper tiles and item cards. The setters keep the caller's list references as given, so
 * later changes to a passed list show through the getters, and either list may be null.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class LatestContentBean {
  private List<LatestContentItemHelper> helpers;
  private List<LatestContentItemBean> items;
  private TitleButtonBean left;
  private ActionBtnBean right;

  public List<LatestContentItemHelper> getHelpers() {
    return helpers;
  }

  public List<LatestContentItemBean> getItems() {
    return items;
  }

  public TitleButtonBean getLeft() {
    return left;
  }

  public ActionBtnBean getRight() {
    return right;
  }

  public void setHelpers(List<LatestContentItemHelper> helpers) {
    this.helpers = helpers;
  }

  public void setItems(List<LatestContentItemBean> items) {
    this.items = items;
  }

  public void setLeft(TitleButtonBean left) {
    this.left = left;
  }

  public void setRight(ActionBtnBean right) {
    this.right = right;
  }
}

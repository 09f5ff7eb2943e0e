/*
 * Describes a next-step button: a title, colour strings for the normal and disabled title, a
 * disable flag and an ActionBean.
 */
package com.caltenor.kaoji.bean;

public class NextCheck {
  private ActionBean action;
  /**
   * disable is a primitive and reads false until set.
   */
  private boolean disable;
  private String disableTitleColor;
  /**
   * onVideoTook has the same type as this class, so beans can nest into a chain. Each level is a
   * full NextCheck with its own flag and action, and the chain ends wherever this field is null.
   */
  private NextCheck onVideoTook;
  private String title;
  private String titleColor;

  public ActionBean getAction() {
    return action;
  }

  public String getDisableTitleColor() {
    return disableTitleColor;
  }

  public NextCheck getOnVideoTook() {
    return onVideoTook;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public boolean isDisable() {
    return disable;
  }

  public void setAction(ActionBean action) {
    this.action = action;
  }

  public void setDisable(boolean disable) {
    this.disable = disable;
  }

  public void setDisableTitleColor(String disableTitleColor) {
    this.disableTitleColor = disableTitleColor;
  }

  public void setOnVideoTook(NextCheck onVideoTook) {
    this.onVideoTook = onVideoTook;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }
}

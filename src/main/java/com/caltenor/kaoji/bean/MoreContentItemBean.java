/*
 * Describes one entry with an icon, a title and a description, each text paired with its own
 * colour string, plus an ActionBean. All six fields are independent references that stay null
 * until set. The getters return exactly what the setters stored, with no checks or copies.
 */
package com.caltenor.kaoji.bean;

public class MoreContentItemBean {
  private ActionBean action;
  private String desc;
  private String descColor;
  private String icon;
  private String title;
  private String titleColor;

  public ActionBean getAction() {
    return action;
  }

  public String getDesc() {
    return desc;
  }

  public String getDescColor() {
    return descColor;
  }

  public String getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor;
  }

  public void setAction(ActionBean action) {
    this.action = action;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setDescColor(String descColor) {
    this.descColor = descColor;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }
}

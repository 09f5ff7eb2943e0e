/*
 * Describes one order row with three texts, header, title and description, each paired with its
 * own colour string, plus an arrow reference and an ActionBean. It is a plain mutable holder:
 * every setter overwrites one field and every getter returns it as stored.
 */
package com.caltenor.kaoji.bean;

public class OrderBean {
  private ActionBean action;
  /**
   * arrow is a string like the other fields, but unlike the three texts it has no colour partner
   * here.
   */
  private String arrow;
  private String desc;
  private String descColor;
  private String header;
  private String headerColor;
  private String title;
  private String titleColor;

  public ActionBean getAction() {
    return action;
  }

  public String getArrow() {
    return arrow;
  }

  public String getDesc() {
    return desc;
  }

  public String getDescColor() {
    return descColor;
  }

  public String getHeader() {
    return header;
  }

  public String getHeaderColor() {
    return headerColor;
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

  public void setArrow(String arrow) {
    this.arrow = arrow;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setDescColor(String descColor) {
    this.descColor = descColor;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public void setHeaderColor(String headerColor) {
    this.headerColor = headerColor;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleColor(String titleColor) {
    this.titleColor = titleColor;
  }
}

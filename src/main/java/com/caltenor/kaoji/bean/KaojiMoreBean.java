/*
 * Section holding a MoreContentBean plus a background colour, a divider colour and a divider flag.
 * It does not extend KaojiBase, so it declares its own private copies of those three fields, and
 * code typed against KaojiBase cannot accept it.
 */
package com.caltenor.kaoji.bean;

public class KaojiMoreBean {
  private String bgColor;
  private MoreContentBean content;
  private String dividerColor;
  private boolean showDivider;

  public String getBgColor() {
    return bgColor;
  }

  public MoreContentBean getContent() {
    return content;
  }

  public String getDividerColor() {
    return dividerColor;
  }

  public boolean isShowDivider() {
    return showDivider;
  }

  public void setBgColor(String bgColor) {
    this.bgColor = bgColor;
  }

  public void setContent(MoreContentBean content) {
    this.content = content;
  }

  public void setDividerColor(String dividerColor) {
    this.dividerColor = dividerColor;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }
}

/*
 * Section that inherits colour and divider settings from KaojiBase and holds a content bean and an
 * empty bean. This class does not choose between the two; both may be set at once, or both may be
 * null.
 */
package com.caltenor.kaoji.bean;

public class KaojiExamsBean extends KaojiBase {
  private ExamsContentBean content;
  private ExamsEmptyBean empty;

  public ExamsContentBean getContent() {
    return content;
  }

  public ExamsEmptyBean getEmpty() {
    return empty;
  }

  public void setContent(ExamsContentBean content) {
    this.content = content;
  }

  public void setEmpty(ExamsEmptyBean empty) {
    this.empty = empty;
  }
}

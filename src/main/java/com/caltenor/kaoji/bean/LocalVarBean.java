/*
 * Holds an index, a parent key and a replace key.
 */
package com.caltenor.kaoji.bean;

public class LocalVarBean {
  /**
   * index starts at -1 rather than 0, so a bean whose index was never set can be told apart from
   * one set to index 0.
   */
  private int index = -1;
  private String parentKey;
  private String replaceKey;

  public int getIndex() {
    return index;
  }

  public String getParentKey() {
    return parentKey;
  }

  public String getReplaceKey() {
    return replaceKey;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setParentKey(String parentKey) {
    this.parentKey = parentKey;
  }

  public void setReplaceKey(String replaceKey) {
    this.replaceKey = replaceKey;
  }
}

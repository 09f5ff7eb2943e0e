/*
 * Section with KaojiBase styling plus a single LatestContentBean payload, which is null until set.
 */
package com.caltenor.kaoji.bean;

public class KaojiLatestBean extends KaojiBase{
  private LatestContentBean content;

  public LatestContentBean getContent() {
    return content;
  }

  public void setContent(LatestContentBean content) {
    this.content = content;
  }
}

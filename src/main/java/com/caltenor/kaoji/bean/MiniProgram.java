/*
 * Pairs a minappid string with a path string. Both are null until set and are stored unchanged.
 */
package com.caltenor.kaoji.bean;

public class MiniProgram {
  private String minappid;
  private String path;

  public String getMinappid() {
    return minappid;
  }

  public String getPath() {
    return path;
  }

  public void setMinappid(String minappid) {
    this.minappid = minappid;
  }

  public void setPath(String path) {
    this.path = path;
  }
}

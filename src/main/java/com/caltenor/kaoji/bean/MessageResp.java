/*
 * Page of messages that extends BaseData, with a list of nested Message entries and a hasMore
 * flag. Each Message carries title, content and time text with matching colour strings, a
 * background colour, an ActionBean, an int type and two int read markers. All values are stored
 * and returned unchanged.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class MessageResp extends BaseData {
  /**
   * hasMore is a primitive and reads false until set. The list reference is kept as given and may
   * be null or empty regardless of this flag.
   */
  private boolean hasMore;
  private List<Message> list;

  public List<Message> getList() {
    return list;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setList(List<Message> list) {
    this.list = list;
  }

  /**
   * Message is a static nested class, so entries can be built without an enclosing MessageResp.
   */
  public static class Message {
    private ActionBean action;
    private String bgColor;
    private String content;
    private String contentColor;
    /**
     * createtime is kept as a raw string, and no parsing or format check happens here.
     */
    private String createtime;
    /**
     * msgType is a plain int with no allowed range checked, and it defaults to 0.
     */
    private int msgType;
    /**
     * read and readed are two separate ints with their own accessors. Setting one does not change
     * the other, and both default to 0.
     */
    private int read;
    private int readed;
    private String timeColor;
    private String title;
    private String titleColor;

    public ActionBean getAction() {
      return action;
    }

    public String getBgColor() {
      return bgColor;
    }

    public String getContent() {
      return content;
    }

    public String getContentColor() {
      return contentColor;
    }

    public String getCreatetime() {
      return createtime;
    }

    public int getMsgType() {
      return msgType;
    }

    public int getRead() {
      return read;
    }

    public int getReaded() {
      return readed;
    }

    public String getTimeColor() {
      return timeColor;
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

    public void setBgColor(String bgColor) {
      this.bgColor = bgColor;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setContentColor(String contentColor) {
      this.contentColor = contentColor;
    }

    public void setCreatetime(String createtime) {
      this.createtime = createtime;
    }

    public void setMsgType(int msgType) {
      this.msgType = msgType;
    }

    public void setRead(int read) {
      this.read = read;
    }

    public void setReaded(int readed) {
      this.readed = readed;
    }

    public void setTimeColor(String timeColor) {
      this.timeColor = timeColor;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setTitleColor(String titleColor) {
      this.titleColor = titleColor;
    }
  }
}

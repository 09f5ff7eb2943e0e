/*
 * Describes one media item: its URL, a type string, a cover image reference, a nested PlayBean,
 * and two flags for showing a controller and a zoom button.
 */
package com.caltenor.kaoji.bean;

public class MediaBean {
  private String bgCover;
  /**
   * mediaType is a free string, and no set of allowed values is checked here.
   */
  private String mediaType;
  private String mediaUrl;
  private PlayBean play;
  /**
   * showController and showZoomBtn are primitives and read false until set. They are independent
   * of each other.
   */
  private boolean showController;
  private boolean showZoomBtn;

  public String getBgCover() {
    return bgCover;
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public PlayBean getPlay() {
    return play;
  }

  public boolean isShowController() {
    return showController;
  }

  public boolean isShowZoomBtn() {
    return showZoomBtn;
  }

  public void setBgCover(String bgCover) {
    this.bgCover = bgCover;
  }

  public void setMediaType(String mediaType) {
    this.mediaType = mediaType;
  }

  public void setMediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
  }

  public void setPlay(PlayBean play) {
    this.play = play;
  }

  public void setShowController(boolean showController) {
    this.showController = showController;
  }

  public void setShowZoomBtn(boolean showZoomBtn) {
    this.showZoomBtn = showZoomBtn;
  }
}

/*
 * Wraps a single AnnouncementBean together with the fields inherited from BaseData. The
 * announcement stays null until set.
 */
package com.caltenor.kaoji.bean;

public class AnnouncementResp extends BaseData{
    private AnnouncementBean announcement;

    public AnnouncementBean getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(AnnouncementBean announcement) {
        this.announcement = announcement;
    }
}

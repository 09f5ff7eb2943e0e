package com.caltenor.kaoji.bean;

/**
 * Page info with the badge of the main tab; badge is null when there is none.
 */
public class BadgeInfoResp extends BaseData {

    private Badge badge;

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }
}

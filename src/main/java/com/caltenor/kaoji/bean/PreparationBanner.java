/*
 * Banner carousel settings: the banner list, whether it changes automatically and the change
 * interval. Values are stored without checks.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 轮播图bean类
 */
public class PreparationBanner extends BaseData {
    //	autoChange	是否自动轮播
    //	banners	轮播图列表
    //	changePeriod	轮播时间间隔

    private boolean autoChange;
    private List<BannersBean> banners;
    /**
     * Int, 0 when unset; no unit or minimum is enforced here, so a zero or negative interval is
     * kept as is.
     */
    private int changePeriod;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public int getChangePeriod() {
        return changePeriod;
    }

    public boolean isAutoChange() {
        return autoChange;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setChangePeriod(int changePeriod) {
        this.changePeriod = changePeriod;
    }
}

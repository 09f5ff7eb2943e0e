package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * The banner list of one position. info is null when the response omits it.
 */
public class BannerResp extends BaseData {

    private List<BannerInfo> info;

    public List<BannerInfo> getInfo() {
        return info;
    }

    public void setInfo(List<BannerInfo> info) {
        this.info = info;
    }

    /**
     * One banner: the image url and the action run on a tap.
     */
    public static class BannerInfo {
        private ActionBean action;
        private String url;

        public ActionBean getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

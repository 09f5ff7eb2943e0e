/*
 * Carries a page title and a list of ItemsBean. getItems hands back the same list that setItems
 * stored, not a copy, or null if none was set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class CustomerResp {
    private String pageTitle;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}

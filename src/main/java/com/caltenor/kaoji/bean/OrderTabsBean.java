/*
 * Tab setup for the order screen: a list of tabs and one color pair for normal and selected tab
 * text. A single TabColorBean is held for the whole tab list rather than one per tab.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 我的订单Tabs详情
 */
public class OrderTabsBean extends BaseData {
    private TabColorBean tabColor;  // Tab颜色
    private List<TabBean> tabs; // Tabs列表

    public TabColorBean getTabColor() {
        return tabColor;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setTabColor(TabColorBean tabColor) {
        this.tabColor = tabColor;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Two color strings kept exactly as given; nothing here parses them or checks that both are
     * present.
     */
    public static class TabColorBean {
        private String normalColor; // 普通态文字颜色
        private String selectedColor;   // 选中态文字颜色

        public String getNormalColor() {
            return normalColor;
        }

        public String getSelectedColor() {
            return selectedColor;
        }

        public void setNormalColor(String normalColor) {
            this.normalColor = normalColor;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }
    }
}

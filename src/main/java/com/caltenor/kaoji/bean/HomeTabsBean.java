/*
 * Holds the list of home tabs; each TabsBean has a name, a title colour and a TabImgBean with two
 * image strings, one for the normal state and one for the selected state. The list keeps the order
 * it was set in and comes back as the same object.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class HomeTabsBean extends BaseData {

    private List<TabsBean> tabs;

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public static class TabsBean {

        private String tabName;
        private TabImgBean tabImg;
        private String titleColor;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public TabImgBean getTabImg() {
            return tabImg;
        }

        public void setTabImg(TabImgBean tabImg) {
            this.tabImg = tabImg;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        /**
         * Two image references per tab, normal and selected; this class only stores them and does
         * not choose which one applies.
         */
        public static class TabImgBean {

            private String normal;
            private String selected;

            public String getNormal() {
                return normal;
            }

            public void setNormal(String normal) {
                this.normal = normal;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }
    }

}

/*
 * Holds an order detail screen's data: a header plus a list of item groups. Each group has a
 * background color and a list of cells. Each cell is a title/value row with its own colors,
 * divider settings, a copy flag and an optional click action. The classes only store and return
 * what is set on them. Nothing checks, copies or defaults the values, so an unset list or object
 * reads back as null and an unset boolean reads back as false.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean extends BaseData {
    /**
     * Null until set, and getHeader returns this same reference rather than a copy.
     */
    private HeaderBean header;  // 订单详情头部数据
    /**
     * Groups keep the order they were set in; nothing here sorts or filters them.
     */
    private List<ItemsBean> items;  // 订单详情列表

    public HeaderBean getHeader() {
        return header;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One group of cells that share a background color string, stored as given with no parsing or
     * validation.
     */
    public static class ItemsBean {
        private String bgColor; // 背景色
        private List<CellsBean> cells;  // 当前cell内容

        public String getBgColor() {
            return bgColor;
        }

        public List<CellsBean> getCells() {
            return cells;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setCells(List<CellsBean> cells) {
            this.cells = cells;
        }

        /**
         * A single row in a group. key is stored alongside title and value, but nothing in this
         * class uses it to look up or deduplicate cells.
         */
        public static class CellsBean {
            private ActionBean action;  // 点击动作
            /**
             * Defaults to false when never set, so copying is off unless the data turns it on.
             */
            private boolean copyEnable; // 文案是否可以复制
            private String dividerColor;    // 分割线颜色
            private String key; //  展示主键
            /**
             * Also false by default, and dividerColor is stored whether or not this flag is set.
             */
            private boolean showDivider;    // 是否显示分割线
            private String title;   // 名称
            private String titleColor;// 名称颜色
            private String value;   // 值
            private String valueColor;    // 值颜色

            public ActionBean getAction() {
                return action;
            }

            public String getDividerColor() {
                return dividerColor;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() { return titleColor; }

            public String getValue() {
                return value;
            }

            public String getValueColor() {
                return valueColor;
            }

            public boolean isCopyEnable() {
                return copyEnable;
            }

            public boolean isShowDivider() {
                return showDivider;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }

            public void setCopyEnable(boolean copyEnable) {
                this.copyEnable = copyEnable;
            }

            public void setDividerColor(String dividerColor) {
                this.dividerColor = dividerColor;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setShowDivider(boolean showDivider) {
                this.showDivider = showDivider;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) { this.titleColor = titleColor; }

            public void setValue(String value) {
                this.value = value;
            }

            public void setValueColor(String valueColor) {
                this.valueColor = valueColor;
            }
        }
    }
}

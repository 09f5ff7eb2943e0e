/*
 * Describes one titled group of items: an id, a title and subtitle with colours, a hint with its
 * colour, and a list of ConfigsItemsBean. The list getter returns the stored reference, so the
 * order and contents a caller sees are exactly those passed to setItems, and a group that never
 * received a list returns null rather than an empty list.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ConfigsBean {
    private String hint;
    private String hintColor;
    /**
     * A String id, so ids compare with equals rather than ==; nothing here checks that ids are
     * unique across groups.
     */
    private String id;
    private List<ConfigsItemsBean> items;
    private String subTitle;
    private String subTitleColor;
    private String title;
    private String titleColor;

    public String getHint() {
        return hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getId() {
        return id;
    }

    public List<ConfigsItemsBean> getItems() {
        return items;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ConfigsItemsBean> items) {
        this.items = items;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}

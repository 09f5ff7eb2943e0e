/*
 * A titled list of ActionSheet entries, held in list order. itemList is null until set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class ActionSheetContainer {

    private List<ActionSheet> itemList;
    private String title;

    public List<ActionSheet> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setItemList(List<ActionSheet> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

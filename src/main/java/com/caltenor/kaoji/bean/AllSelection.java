package com.caltenor.kaoji.bean;

/**
 * One choice of a filter group: choosing it sends key and value back to the server. selected
 * marks the current choice of its group.
 */
public class AllSelection {

    private String key;
    private boolean selected;
    private String title;
    private int value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

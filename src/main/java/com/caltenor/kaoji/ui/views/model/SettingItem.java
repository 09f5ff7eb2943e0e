package com.caltenor.kaoji.ui.views.model;

/**
 * One row of the settings list. section rows are plain spacers; other rows show an icon, a title,
 * a subtitle on the right and, unless arrowVisible is false, an arrow.
 */
public class SettingItem {
    public int index;
    public boolean section;
    public String title;
    public String subtitle;
    public int iconResId;
    public boolean enabled = true;
    public boolean arrowVisible = true;

    public SettingItem() {

    }

    public SettingItem(int index, String title, int iconResId) {
        this.index = index;
        this.title = title;
        this.iconResId = iconResId;
    }
}

/*
 * A plain mutable row model: type selects the adapter layout, and the other fields fill whatever
 * views that layout has.
 */
package com.caltenor.kaoji.module.setting.improve;

import android.graphics.drawable.Drawable;

public class ImproveItem {
    public int type;
    public Drawable leftIcon;
    public String iconUrl;
    public String title;
    public String secondText;
    public String rightText;
    public boolean arrowVisible = true;
    public boolean checked;
}

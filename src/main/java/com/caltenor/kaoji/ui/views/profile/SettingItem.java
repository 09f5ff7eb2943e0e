/*
 * Plain data holder for one settings row: its text, optional right-side text and dot, left icon
 * resource, id and display flags, mostly public fields set directly by callers.
 */
package com.caltenor.kaoji.ui.views.profile;

public class SettingItem {
    public static final int REAL_ITEM = 0;
    public static final int FAKE_ITEM = 1;
    public boolean isFake;
    public String mText;
    public String mRightText;
    public int mLeftIconRes;
    public int mId;
    public int leftTxtSize = -1;
    public int color;
    public boolean isEnable = true;
    public boolean isShowRightDot = false;
    public boolean showRightArrow = true;
    public String rightDotTxt;

    public SettingItem() {

    }

    public SettingItem(int id, String text, int iconRes) {
        this.mText = text;
        this.mId = id;
        this.mLeftIconRes = iconRes;
    }

    /**
     * The hash is just mId, so items with the same id always land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return mId;
    }
}

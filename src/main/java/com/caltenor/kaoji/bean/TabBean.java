/*
 * Describes one tab with an id, a name, a selected flag and an action, and implements Android's
 * Parcelable so it can travel in a Parcel. The parcel carries tid, tabName and selected, in that
 * order, and the only constructor takes a Parcel.
 */
package com.caltenor.kaoji.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBean implements Parcelable {

    /**
     * tid : A
     * tabName : 专业技能
     * selected : true
     * action : {"action":"RoleInfo","postman":{}}
     */

    private String tid;
    private String tabName;
    private boolean selected;
    private ActionBean action;

    /**
     * Reads in the exact order writeToParcel writes; swapping either side would put the tab name
     * into tid.
     */
    protected TabBean(Parcel in) {
        tid = in.readString();
        tabName = in.readString();
        // Any nonzero byte reads as selected, matching the 1 or 0 written in writeToParcel.
        selected = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel in) {
            return new TabBean(in);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };

    public String getTid() {
        return tid;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isSelected() {
        return selected;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(tabName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

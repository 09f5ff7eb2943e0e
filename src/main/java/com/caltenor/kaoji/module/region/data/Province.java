/*
 * Picker item for one province whose mCities list RegionParser fills by adding to the public field
 * directly; the picker shows mName.
 */
package com.caltenor.kaoji.module.region.data;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class Province implements IPickerViewData {
    public int mId;
    public String mName;

    /**
     * Zero marks a top-level row; RegionParser keeps only such rows, when they also have a
     * non-zero id, as provinces.
     */
    public int mPrarentId;

    public ArrayList<City> mCities = new ArrayList<>();

    public Province() {

    }

    public Province(int provinceId, String proviceName) {
        this.mId = provinceId;
        this.mName = proviceName;
    }

    @Override
    public String toString() {
        String result = "";
        result += " mPrarentId " + mPrarentId;
        result += " id " + this.mId;
        result += " 省份 " + mName;
        result += "\n";
        // Each city's own text already ends in a newline, and another one is added after it.
        for (City city : mCities) {
            result += " 城市 " + city.toString() + " " + "\n";
        }
        return result;
    }


    @Override
    public String getPickerViewText() {
        return mName;
    }
}

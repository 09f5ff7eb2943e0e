/*
 * Picker item for one city, holding its id, its parent province id and the name the picker
 * displays.
 */
package com.caltenor.kaoji.module.region.data;

import com.contrarywind.interfaces.IPickerViewData;

public class City implements IPickerViewData {
    public String mName;
    public int mCityId;
    /**
     * RegionParser matches this against Province.mId to place the city under its province.
     */
    public int mProvinceId;
    public City(){

    }

    public City(int cityId,int provinceId,String cityName){
        this.mName = cityName;
        this.mCityId = cityId;
        this.mProvinceId = provinceId;
    }

    @Override
    public String toString() {
        String result = "";
        result += " mCityId "+ mCityId;
        result += " 省份id "+this.mProvinceId;
        result += " 城市名 "+this.mName;
        result+="\n";
        return result;
    }


    @Override
    public String getPickerViewText() {
        return mName;
    }
}

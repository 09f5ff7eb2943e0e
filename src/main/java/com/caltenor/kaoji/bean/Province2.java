/*
 * A province with its cities, shaped for a picker view. Both levels implement IPickerViewData and
 * return areaName as the picker text. toString builds a debug text: the province line first, then
 * one line per city.
 */
package com.caltenor.kaoji.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class Province2  implements IPickerViewData {
    public String id;//	省id
    public String parentId;//	上级地区id
    public String areaName;//	省名
    public ArrayList<CityListBean> cityList;//	城市列表

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String sb = " 省份 " + this.id + " parentId " + this.parentId +
                " 省份 " + this.areaName + "\n";
        stringBuilder.append(sb);
        // Iterates cityList directly, so toString throws a NullPointerException when cityList was
        // never set. An empty list yields only the province line.
        for (CityListBean item : cityList) {
            stringBuilder.append(" 城市 "+item.toString()+" \n");
        }

        return stringBuilder.toString();
    }

    public static class CityListBean implements IPickerViewData{
        public String id;//	城市id
        public String parentId;//	省份id
        public String areaName;//	城市名

        @Override
        public String toString() {
            // For example, id "1", parentId "0" and areaName "A" give " mCityId 1 省份id 0 城市名 A"
            // followed by a newline.
            String sb = " mCityId " + this.id
                    + " 省份id " + this.parentId
                    + " 城市名 " + this.areaName + "\n";
            return "" + sb;
        }

        /**
         * The picker text is the city name, which is null if areaName was never set.
         */
        @Override
        public String getPickerViewText() {
            return areaName;
        }
    }

    /**
     * The province shows by its own name, so picker columns for provinces and cities both use
     * areaName.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}

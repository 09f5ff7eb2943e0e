/*
 * Wraps an area record so that a picker can list it, with the area's name as each option's text.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Area;
import com.contrarywind.interfaces.IPickerViewData;

public class AreaData implements IPickerViewData {
    public Area.AreaInfo mInfo;

    public AreaData(Area.AreaInfo info) {
        mInfo = info;
    }

    @Override
    public String getPickerViewText() {
        return mInfo.areaName;
    }
}

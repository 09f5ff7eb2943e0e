/*
 * Wraps an area record for the picker library, which shows the area's areaName as the row text.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Area;
import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaPickerItem implements IPickerViewData {
    public Area.AreaInfo area;

    public AreaPickerItem(Area.AreaInfo area) {
        this.area = area;
    }

    @Override
    public String getPickerViewText() {
        return area.areaName;
    }
}

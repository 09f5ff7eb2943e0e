/*
 * Adapts a class item to the picker interface, with the item's name as the text each picker row
 * shows.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;
import com.bigkoo.pickerview.model.IPickerViewData;

public class ClassItemPickerItem implements IPickerViewData {
    public Data.ClassItem classItem;

    public ClassItemPickerItem(Data.ClassItem classItem) {
        this.classItem = classItem;
    }

    @Override
    public String getPickerViewText() {
        return classItem.name;
    }
}

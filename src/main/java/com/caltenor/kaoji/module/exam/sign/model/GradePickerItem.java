/*
 * Adapts a grade to the picker interface; each picker row shows the grade's name field as its
 * text.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;
import com.bigkoo.pickerview.model.IPickerViewData;

public class GradePickerItem implements IPickerViewData {
    public Data.Grade grade;

    public GradePickerItem(Data.Grade grade) {
        this.grade = grade;
    }

    @Override
    public String getPickerViewText() {
        return grade.name;
    }
}

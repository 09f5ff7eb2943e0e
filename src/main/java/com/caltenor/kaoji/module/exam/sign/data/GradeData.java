/*
 * Wraps a grade so that a picker can show it by name while the grade object stays available for
 * the selection.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;
import com.contrarywind.interfaces.IPickerViewData;

public class GradeData implements IPickerViewData {
    public Data.Grade mGrade;

    public GradeData(Data.Grade grade) {
        this.mGrade = grade;
    }

    @Override
    public String getPickerViewText() {
        return mGrade.name;
    }
}

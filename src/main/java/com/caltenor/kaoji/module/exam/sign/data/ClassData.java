/*
 * Adapts a class item for a picker, whose option text is the class name, read each time the picker
 * asks for it.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;
import com.contrarywind.interfaces.IPickerViewData;

public class ClassData implements IPickerViewData {
    public Data.ClassItem mclass;

    public ClassData(Data.ClassItem tClass) {
        mclass = tClass;
    }

    @Override
    public String getPickerViewText() {
        return mclass.name;
    }
}

/*
 * Wraps an institution for a picker and uses its name as option text; the wrapped record is
 * public, so the chosen institution can be read back.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.proto.Data;
import com.contrarywind.interfaces.IPickerViewData;

public class InstitutionData implements IPickerViewData {
    public Data.Institution mInstitution;

    public InstitutionData(Data.Institution mInstitution) {
        this.mInstitution = mInstitution;
    }

    @Override
    public String getPickerViewText() {
        return mInstitution.name;
    }
}

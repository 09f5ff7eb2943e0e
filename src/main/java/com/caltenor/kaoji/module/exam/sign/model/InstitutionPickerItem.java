/*
 * Adapts an institution record to the picker interface, using the institution's name as the text
 * each picker row shows.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.proto.Data;
import com.bigkoo.pickerview.model.IPickerViewData;

public class InstitutionPickerItem implements IPickerViewData {
    public Data.Institution institution;

    public InstitutionPickerItem(Data.Institution institution) {
        this.institution = institution;
    }

    @Override
    public String getPickerViewText() {
        return institution.name;
    }
}

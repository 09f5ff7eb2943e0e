/*
 * Picker row for a gender code. A value of 1 shows the male string resource and any other value
 * shows the female one, read through the application instance.
 */
package com.caltenor.kaoji.module.exam.sign.model;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.bigkoo.pickerview.model.IPickerViewData;

public class GenderPickerItem implements IPickerViewData {
    public int gender;

    @Override
    public String getPickerViewText() {
        return gender==1?MApplication.getInstance().getString(R.string.TxtMale):MApplication.getInstance().getString(R.string.TxtFeMale);
    }
}

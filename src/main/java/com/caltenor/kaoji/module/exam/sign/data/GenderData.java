/*
 * Picker entry for gender: an id of 1 shows the male label, and any other value, 2 included, shows
 * the female label from app resources.
 */
package com.caltenor.kaoji.module.exam.sign.data;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.contrarywind.interfaces.IPickerViewData;

public class GenderData implements IPickerViewData {
    public int mGenderId;//	性别， 1：男 2：女

    @Override
    public String getPickerViewText() {
        return mGenderId == 1 ? MApplication.getAppContext().getString(R.string.TxtMale) : MApplication.getAppContext().getString(R.string.TxtFeMale);
    }
}

/*
 * Turns the numeric gender code into localized text: 1 gives the male string, any other value
 * gives female.
 */
package com.caltenor.kaoji.utils;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

public class GenderUtils {
    public static String getGenderTxt(int gender){
        return gender==1? MApplication.getAppContext().getString(R.string.TxtMale): MApplication.getAppContext().getString(R.string.TxtFeMale);
    }
}

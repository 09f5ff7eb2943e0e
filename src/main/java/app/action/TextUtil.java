/*
 * Text helpers: removing spaces, and showing text in the grouped edit field.
 */
package app.action;

import android.text.TextUtils;

import com.caltenor.kaoji.ui.views.ALEditText;

public class TextUtil {
    public static String space=" ";
    public static String removeSpaces(final String str){
        // Null or empty input gives "". Otherwise the text is trimmed and every plain space
        // removed, so " 123 4567 8901 " becomes "12345678901". Tabs inside the text stay.
        return TextUtils.isEmpty(str)?"":str.trim().replace(space,"");
    }
    public static void setFormattedText(ALEditText view,String text){
        // The group sizes 3, 4 and 4 add up to 11 characters.
        view.setGroupedText(new int[]{3,4,4}, text);
    }
}

/*
 * String equality where a null or empty string never equals anything, not even another empty
 * string.
 */
package app.action;

import android.text.TextUtils;

public class TextCompare {
    /**
     * isEqual("", "") and isEqual(null, null) both give false, while isEqual("a", "a") gives true.
     */
    public static boolean isEqual(String text1,String text2){
        if(TextUtils.isEmpty(text1))return false;
        if(TextUtils.isEmpty(text2))return false;
        return text1.equals(text2);

    }
}

/*
 * Formats phone numbers: a 3-4-4 digit grouping for an ALEditText, removal of the default
 * separator, and masking of the middle third of a number.
 */
package com.caltenor.kaoji.utils;

import android.text.TextUtils;

import com.caltenor.kaoji.ui.views.ALEditText;

public class PhoneUtils {
    public static String DEFAULT_SPERATOR = " ";

    /**
     * Groups the input as 3, 4 and 4 characters, joined by the given separator.
     */
    public static void setPhoneSperator(ALEditText editText, String sperator) {
        //分割电话号码
        editText.setPattern(new int[]{3, 4, 4}, sperator);
    }

    /**
     * Null or empty input gives "". Otherwise the input is trimmed and only DEFAULT_SPERATOR
     * characters are removed.
     */
    public static String getRealPhone(String phone) {
        return TextUtils.isEmpty(phone) ? "" : phone.trim().replace(DEFAULT_SPERATOR, "");
    }

    /**
     * Replaces the characters from length/3 up to 2*length/3 with one separator each. Example:
     * "13812345678" (length 11) gives start 3 and end 7, so with "*" it becomes "138****5678". A
     * null phone throws.
     */
    public static String getSepratorPhone(String phone, String sperator) {
        int start = (phone.length() / 3);
        int end = (phone.length() * 2 / 3);
        String midStr = phone.substring(start, end);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < midStr.length(); i++) {
            sb.append(sperator);
        }
        String blockStr = sb.toString();
        return phone.substring(0, start) + blockStr + phone.substring(end, phone.length());
    }
}

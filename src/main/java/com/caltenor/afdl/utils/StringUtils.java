/*
 * Static string checks, plus a helper that masks the middle of a phone number.
 */
package com.caltenor.afdl.utils;

import android.text.TextUtils;

/**
 * 一些字符串处理的常用方法
 */
public class StringUtils {
    public static boolean isEmpty(String string) {
        return null == string || string.equals("");
    }

    /**
     * 验证Email合法性
     */
    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && email
                .matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.+)+[a-z]+");
    }

    public static String getBlockPhone(String phone) {

        // Masks the middle third. For 11 characters, start is 3 and end is 7, so 12345678901
        // becomes 123****8901. A null phone throws.
        int start = phone.length() / 3;
        int end = (phone.length() * 2) / 3;
        String midStr = phone.substring(start, end);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < midStr.length(); i++) {
            buffer.append("*");
        }
        String blockStr = buffer.toString();

        return phone.substring(0, start) + blockStr + phone.substring(end, phone.length());

    }

    /**
     * 判断密码的合法性
     */
    public static boolean isPwdValid(String password, int minLength, int maxLength) {
        // Both length bounds are inclusive. Null or empty input is rejected even when minLength is
        // 0.
        return !TextUtils.isEmpty(password) && (password.length() >= minLength && password.length() <= maxLength);
    }
}

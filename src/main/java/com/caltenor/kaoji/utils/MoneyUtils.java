/*
 * Divides an integer by 100 and formats it with the default locale, so 12345 gives "123.45";
 * getRealMoney adds a leading space.
 */
package com.caltenor.kaoji.utils;

import java.text.NumberFormat;

/**
 * 用于统一转化价格查看
 */

public class MoneyUtils {
    public static String getRealMoney(int originMoney){
        return " "+NumberFormat.getInstance().format((float) originMoney / 100);
    }

    public static String convertMoney(int originMoney){
        return NumberFormat.getInstance().format((float) originMoney / 100);
    }
}

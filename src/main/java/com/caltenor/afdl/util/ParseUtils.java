/*
 * Parses a decimal int, falling back to the given default.
 */
package com.caltenor.afdl.util;

/**
 * 描述：ParseUtils
 */
public class ParseUtils {
    public static int parseIntOrDefault(String str, int defaultV) {
        int v = defaultV;
        // Null or text such as "12a" throws NumberFormatException, which is printed before the
        // default is returned.
        try{
            v = Integer.parseInt(str);
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        return v;
    }
}

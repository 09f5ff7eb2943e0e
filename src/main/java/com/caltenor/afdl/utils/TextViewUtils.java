/*
 * Static helpers that style a TextView, picking the framework call by API level at run time, so
 * callers need no version checks. API 23 and later use the theme-aware color lookup and the
 * context-free setTextAppearance. Older devices use the deprecated overloads, which is why
 * deprecation warnings are suppressed.
 */
package com.caltenor.afdl.utils;

import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewUtils {
    @SuppressWarnings("deprecation")
    public static void setTextColorStateList(TextView tv, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passing the theme lets theme attributes referenced inside the color state list
            // resolve.
            tv.setTextColor(tv.getContext().getResources().getColorStateList(resId, tv.getContext().getTheme()));
        } else {
            tv.setTextColor(tv.getContext().getResources().getColorStateList(resId));
        }
    }

    @SuppressWarnings("deprecation")
    public static void setTextAppearance(final TextView tv, final int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextAppearance(resId);
        } else {
            tv.setTextAppearance(tv.getContext(), resId);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setHtml(final TextView tv, final String content) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // FROM_HTML_MODE_LEGACY keeps the block spacing of the one-argument fromHtml used
            // below API 24.
            tv.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        }else{
            tv.setText(Html.fromHtml(content));
        }
    }

    public static void setTextSpSize(final TextView view, final int spSize){
        // The size is read in scaled pixels, so it follows the user's font-scale setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
    }
}

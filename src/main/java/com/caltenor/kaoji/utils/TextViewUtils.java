/*
 * Applies color state lists, text appearances, HTML and sp text sizes to a TextView, choosing the
 * API that suits the running Android version.
 */
package com.caltenor.kaoji.utils;

import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * From API 23 the color list is resolved with the context's theme; older versions use the
     * overload without a theme.
     */
    public static void setTextColorStateList(TextView textView, int textColorList) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextColor(textView.getContext().getResources().getColorStateList(textColorList, textView.getContext().getTheme()));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColorStateList(textColorList));
        }
    }

    /**
     * API 23 and later take the style alone; older versions also need a context.
     */
    public static void setTextAppearance(TextView textView, int textAppearanceStyle) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(textAppearanceStyle);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearanceStyle);
        }
    }

    /**
     * From Android N the legacy mode is passed to keep the older parsing; earlier versions use the
     * one-argument form.
     */
    public static void setHtml(TextView textView,String html){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            textView.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY));
        }else{
            //noinspection deprecation
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * The size is read as scaled pixels, so it follows the user's font scale.
     */
    public static void setTextSpSize(TextView textView,int spSize){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,spSize);
    }
}

/*
 * Applies a text appearance style, using the context-free setter from API 23 and the
 * context-taking overload below it.
 */
package com.caltenor.afdl.util;

import android.os.Build;
import android.widget.TextView;

/**
 * 描述：TextStyler
 */

public class TextStyler {
    public static void applyTextAppearance(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }
}

// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), written from the project's calls only.
package com.qmuiteam.qmui.util;

import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.widget.TextView;

public class QMUIResHelper {
    /** Applies the text appearance style that the theme attribute points to, if it points to one. */
    public static void assignTextViewWithAttr(TextView textView, int attrRes) {
        TypedValue value = new TypedValue();
        if (textView.getContext().getTheme().resolveAttribute(attrRes, value, true)
                && value.type == TypedValue.TYPE_REFERENCE && value.resourceId != 0) {
            TextViewCompat.setTextAppearance(textView, value.resourceId);
        }
    }
}

/*
 * A plain Dialog whose one-argument constructor applies the CustomDialog style, while the
 * two-argument form accepts any theme.
 */
package com.caltenor.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caltenor.kaoji.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

}

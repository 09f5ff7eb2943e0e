package com.caltenor.base.views.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caltenor.pay.R;

/**
 * Base dialog for the pay module. The one-argument constructor applies R.style.CustomDialog,
 * resolved from com.caltenor.pay.R.
 */
public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}

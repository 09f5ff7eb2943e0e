package com.caltenor.common.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caltenor.afdl.R;

/**
 * Base dialog for the dialogs in this package. The one-argument constructor applies
 * R.style.CustomDialog, resolved from com.caltenor.afdl.R.
 */
public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}

package com.caltenor.afdl.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.caltenor.afdl.R;

public abstract class BaseProcessingDialog extends Dialog {

    /**
     * show processing txt
     */
    abstract public void setPorcessingTxt(final String msg);

    /**
     * show processing txt
     */
    abstract public void setPorcessingTxt(final int resId);

    /**
     * set processing txt color
     */
    abstract public void setProcessingTxtColor(final int color);

    /**
     * set processing txt size
     */
    abstract public void setProcessingTxtSize(final int size);

    /**
     * set processing image
     */
    abstract public void setProcessingImg(final int resId);

    public BaseProcessingDialog(Context context) {
        // The CustomDialog style is used when no theme is given.
        this(context, R.style.CustomDialog);
    }

    public BaseProcessingDialog(Context context, final int dialogTheme) {
        super(context, dialogTheme);
        // createProcessingView runs inside this constructor, before any subclass field initializers.
        // The returned view becomes the dialog's content.
        setContentView(createProcessingView());
    }

    abstract protected View createProcessingView();

}

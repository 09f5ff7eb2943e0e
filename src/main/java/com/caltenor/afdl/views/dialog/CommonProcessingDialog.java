/*
 * A processing dialog whose content is a DefaultProcessingView. The base constructor calls
 * createProcessingView, which stores the view in a field before this class's constructor body
 * runs. The text, color, size and image setters forward to that view. show and dismiss also switch
 * the view's visibility, so it is visible only while the dialog is showing.
 */
package com.caltenor.afdl.views.dialog;

import android.content.Context;
import android.view.View;

import com.caltenor.afdl.R;
import com.caltenor.afdl.views.loading.DefaultProcessingView;

public class CommonProcessingDialog extends BaseProcessingDialog {
    /**
     * This is set by createProcessingView during the superclass constructor. It must keep no
     * initializer, because an explicit "= null" would run later and erase it.
     */
    private DefaultProcessingView mDefaultProcessingView;

    public CommonProcessingDialog(Context context) {
        // The default theme is the CustomDialog style, the same default the base class uses.
        this(context, R.style.CustomDialog);
    }

    public CommonProcessingDialog(Context context, final int dialogTheme) {
        super(context, dialogTheme);
    }

    @Override
    public void setPorcessingTxt(String s) {
        // The field is null only if this is called before createProcessingView has run.
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setProcessingTxt(s);
        }
    }

    @Override
    public void setPorcessingTxt(int resId) {
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setProcessingTxt(resId);
        }
    }

    @Override
    public void setProcessingTxtSize(int size) {
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setProcessingTextSize(size);
        }
    }

    @Override
    public void setProcessingTxtColor(int color) {
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setProcessingTextColor(color);
        }
    }

    @Override
    public void setProcessingImg(int resId) {
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setProcessingImage(resId);
        }
    }


    @Override
    protected View createProcessingView() {
        // getContext() already works here, because the base constructor calls this only after
        // Dialog's constructor has finished.
        mDefaultProcessingView = new DefaultProcessingView(getContext());
        return mDefaultProcessingView;
    }

    @Override
    public void show() {
        super.show();
        // The view is made visible again after each show, because dismiss leaves it GONE.
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The view is hidden after the dialog is dismissed; the next show makes it visible again.
        if (mDefaultProcessingView != null) {
            mDefaultProcessingView.setVisibility(View.GONE);
        }
    }
}

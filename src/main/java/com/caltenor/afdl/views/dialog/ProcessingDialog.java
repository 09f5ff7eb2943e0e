/*
 * Dialog that shows a DefaultProcessingView. createContentView builds the view during the base
 * constructor, and setMessage passes text to it. show and dismiss set its visibility, which starts
 * or stops its rotation animation.
 */
package com.caltenor.afdl.views.dialog;

import android.content.Context;
import android.view.View;

import com.caltenor.afdl.AfdlStyles;
import com.caltenor.afdl.views.loading.DefaultProcessingView;

public class ProcessingDialog extends BaseDialog {
    /**
     * Assigned from inside the base constructor through createContentView. It has no initializer,
     * so nothing overwrites that assignment after the base constructor returns.
     */
    private DefaultProcessingView processingView;

    public ProcessingDialog(Context context) {
        this(context, AfdlStyles.DIALOG_THEME);
    }

    public ProcessingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setMessage(String message) {
        if (processingView != null) {
            processingView.setProcessingTxt(message);
        }
    }

    @Override
    protected View createContentView() {
        processingView = new DefaultProcessingView(getContext());
        return processingView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (processingView != null) {
            processingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        if (processingView != null) {
            processingView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a centered custom toast built from the common toast layout. init stores the context, and
 * each showToast call inflates a fresh view with it, sets the text and a left-side drawable, and
 * passes the view to ToastUtils. The error and success variants only choose the drawable from
 * ResourceUtils.
 */
package com.caltenor.base.components.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.ui.componet.ToastUtils;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.pay.R;

public class ToastManager {
    private static ToastManager ourInstance = new ToastManager();

    public static ToastManager getInstance() {
        return ourInstance;
    }

    private ToastManager() {
    }

    private Context mContext;
    private View mCommonToastView;
    private TextView mTxtView;

    public void init(Context context) {

        mContext = context;
        mCommonToastView = View.inflate(mContext, R.layout.common_toast_layout, null);
        mTxtView = (TextView) mCommonToastView.findViewById(R.id.message);
    }

    public void showToast(String txt, Drawable drawable) {
        // Inflates a new view on every call, so the views built in init are replaced; init must
        // have run first so that mContext is set.
        mCommonToastView = View.inflate(mContext, R.layout.common_toast_layout, null);
        mTxtView = (TextView) mCommonToastView.findViewById(R.id.message);
        mTxtView.setText(txt);
        // setCompoundDrawables draws the drawable using its current bounds, so the drawables
        // passed in need their bounds set.
        mTxtView.setCompoundDrawables(drawable, null, null, null);
        ToastUtils.getInstance().showCustomToast(mCommonToastView, Gravity.CENTER);
    }
    public void showErrorToast(String txt){
        showToast(txt, ResourceUtils.mToastErrorDrawable);
    }

    public void showSuccessToast(String txt){
        showToast(txt, ResourceUtils.mToastSuccessDrawable);
    }
}

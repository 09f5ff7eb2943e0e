/*
 * Lets PayResultPresenter drive the result screen: lock the loading indicator, render a
 * PayResultResp, and reach the action button to style it.
 */
package com.caltenor.kaoji.module.exam.payresult;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.PayResultResp;

public interface PayResultView extends BaseView {
    void setLoadingCancelable(boolean cancelable);

    void showResult(PayResultResp resp);

    TextView getActionBtn();
}

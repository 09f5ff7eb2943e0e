/*
 * Callbacks RefundPresenter uses to reach its screen: the action button to style, and the full
 * response to display.
 */
package com.caltenor.kaoji.module.exam.refund;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.RefundResp;

public interface RefundView extends BaseView {
    TextView getActionButton();
    void showRefundResult(RefundResp result);
}

/*
 * View contract for the refund screen: it shows a refund response and exposes its action button.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.RefundResp;

public interface OrderRefundView extends BaseView {
    TextView getActionButton();

    void showRefund(RefundResp refund);
}

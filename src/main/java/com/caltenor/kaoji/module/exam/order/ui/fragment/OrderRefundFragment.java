/*
 * Shows the refund status screen. newInstance stores an exam id in the arguments, and initViews
 * reads it back. After init, a RefundPresenter is created with this fragment as its view and asked
 * to load the refund. The result is shown through showRefund, which fills the banner background,
 * icon, status and description. Taps on the action button go to the presenter. getActionButton
 * exposes that button so the presenter can reach it directly.
 */
package com.caltenor.kaoji.module.exam.order.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exam.order.presenter.RefundPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RefundResp;
import com.caltenor.kaoji.module.exam.order.view.OrderRefundView;

public class OrderRefundFragment extends TBaseFragment<RefundPresenter> implements OrderRefundView {

    @BindView(R.id.ll_img)
    View llImg;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.actionBtn)
    TextView actionBtn;

    /**
     * The exam id is stored as a long under REQUEST_INT_TYPE.
     */
    public static OrderRefundFragment newInstance(long examId) {
        OrderRefundFragment fragment = new OrderRefundFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("REQUEST_INT_TYPE", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        getArguments().getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        parseArguments();
    }

    @Override
    protected void afterInit() {
        // The base afterInit runs before the presenter is created and the load starts.
        super.afterInit();
        presenter = new RefundPresenter(getContext(), this);
        presenter.loadRefund();

    }

    /**
     * Wired by the generated binding, which wraps the click in a debouncing listener.
     */
    @OnClick(R.id.actionBtn)
    void clickActionBtn() {
        presenter.onRefundButtonClick();
    }

    @Override
    public TextView getActionButton() {
        return this.actionBtn;
    }

    @Override
    public void showRefund(RefundResp refund) {
        // A null response leaves every view unchanged.
        if (refund == null) {
            return;
        }

        // The background changes only for a non-empty colour; otherwise the earlier colour stays.
        // Trimming turns " #FF0000 " into "#FF0000" before parsing.
        if (!TextUtils.isEmpty(refund.getBgColor())) {
            llImg.setBackgroundColor(Color.parseColor(refund.getBgColor().trim()));
        }

        // The icon loads only when a URL is present, so an earlier image stays otherwise.
        if (!TextUtils.isEmpty(refund.getIcon())) {
            ImageLoader.loadDefault(ivIcon, refund.getIcon());
        }

        // The status and description text are set every time, even when null.
        tvStatus.setText(refund.getStatus());

        tvDesc.setText(refund.getDesc());
        if (!TextUtils.isEmpty(refund.getDescColor())) {
            // The value is trimmed first. parseColor accepts only a colour name or
            // #RRGGBB/#AARRGGBB and throws on anything else.
            tvDesc.setTextColor(Color.parseColor(refund.getDescColor().trim()));
        }
    }
}

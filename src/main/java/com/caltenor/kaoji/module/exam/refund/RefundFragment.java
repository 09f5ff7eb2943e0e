/*
 * Shows the refund status for one exam. The exam id arrives in the arguments under
 * "REQUEST_INT_TYPE", is read in initViews, and after init is handed to a fresh RefundPresenter
 * that starts loading. The presenter then calls back into getActionButton and showRefundResult to
 * fill the screen. Clicks on the action button are forwarded to the presenter.
 */
package com.caltenor.kaoji.module.exam.refund;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RefundResp;

public class RefundFragment extends TBaseFragment<RefundPresenter> implements RefundView{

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
     * Carries the exam id passed to the presenter. It stays 0 until readExamId runs.
     */
    private long examId = 0;

    /**
     * Keeps examId in the arguments bundle so it survives fragment recreation; readExamId reads it
     * back from there.
     */
    public static RefundFragment newInstance(long examId) {
        RefundFragment fragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("REQUEST_INT_TYPE", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readExamId() {
        // Relies on the arguments set by newInstance; a missing key yields 0.
        examId = getArguments().getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readExamId();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Created here, after initViews has read examId, so setExamId receives the argument value
        // rather than the initial 0.
        presenter = new RefundPresenter(getContext(), this);
        presenter.setExamId(examId);
        presenter.loadRefundStatus();
    }

    /**
     * Lets the presenter style and label the button itself from the server's button config.
     */
    @Override
    public TextView getActionButton() {
        return actionBtn;
    }

    @OnClick(R.id.actionBtn)
    void clickActionBtn() {
        presenter.onActionClick();
    }

    @Override
    public void showRefundResult(RefundResp result) {
        // A null result leaves every view as it was.
        if (null == result) {
            return;
        }
        if (!TextUtils.isEmpty(result.getBgColor())) {
            // Skipped for an empty color so the layout's background stays; the value is trimmed
            // and must be a form parseColor accepts, such as "#RRGGBB".
            llImg.setBackgroundColor(Color.parseColor(result.getBgColor().trim()));
        }
        if (!TextUtils.isEmpty(result.getIcon())) {
            // Skipped for an empty icon, keeping whatever image the layout shows.
            ImageLoader.loadDefault(ivIcon, result.getIcon());
        }
        // Status and description are set even when empty, which clears any earlier text.
        tvStatus.setText(result.getStatus());
        tvDesc.setText(result.getDesc());
        if (!TextUtils.isEmpty(result.getDescColor())) {
            // Trimmed first; an unrecognized format still makes parseColor throw.
            tvDesc.setTextColor(Color.parseColor(result.getDescColor().trim()));
        }
    }
}

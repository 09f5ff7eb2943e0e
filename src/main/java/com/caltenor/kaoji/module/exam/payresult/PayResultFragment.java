/*
 * Shows the outcome of a payment. It takes a trade id from its arguments and creates a
 * PayResultPresenter that polls the pay status. Each PayResultResp the presenter passes back is
 * rendered into a status image, title and description. The action button's look and behaviour come
 * from the presenter, which styles the button through getActionBtn and runs its action on a click
 * or on back. Order matters: initViews reads the arguments before afterInit builds the presenter
 * with that id.
 */
package com.caltenor.kaoji.module.exam.payresult;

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
import com.caltenor.kaoji.bean.PayResultResp;

public class PayResultFragment extends TBaseFragment<PayResultPresenter> implements PayResultView {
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
     * Holds the id from the arguments; it is 0 until readArguments runs.
     */
    private long tradeId = 0;

    public static PayResultFragment newInstance(long tradeId) {
        PayResultFragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        // Same key the activity checks first in its Intent extras.
        args.putLong("REQUEST_INT_TYPE", tradeId);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Relies on the fragment having been created by newInstance, which always sets the
        // arguments. getLong gives 0 if the key is missing.
        tradeId = args.getLong("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_pay_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        readArguments();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // presenter stays null until this runs, so onBackPress and clicks need afterInit to
        // have run first.
        presenter = new PayResultPresenter(getContext(), this);
        presenter.setTradeId(tradeId);
        presenter.requestPayStatus();
    }

    @Override
    public void onBackPress() {
        // With no button from the server the screen simply closes. Otherwise back runs the same
        // action as tapping the button, so the server decides where back leads.
        if (presenter.getBtn() == null) {
            getActivity().finish();
        } else {
            presenter.performAction();
        }
    }

    @Override
    public void showResult(PayResultResp resp) {
        // A null response leaves the views as they are.
        if (resp == null) return;
        if (!TextUtils.isEmpty(resp.getBgColor()))
            llImg.setBackgroundColor(Color.parseColor(resp.getBgColor().trim()));

        if (!TextUtils.isEmpty(resp.getIcon()))
            ImageLoader.loadDefault(ivIcon, resp.getIcon());

        // Title and description are set on every reply, even when empty, so each polling round
        // overwrites the previous text.
        tvStatus.setText(resp.getStatusTitle());

        tvDesc.setText(resp.getStatusDesc());
        // When a round sends no colour, the colour from an earlier round is kept.
        if (!TextUtils.isEmpty(resp.getStatusDescColor())) {
            tvDesc.setTextColor(Color.parseColor(resp.getStatusDescColor()));
        }
    }

    @Override
    public TextView getActionBtn() {
        return actionBtn;
    }

    @OnClick(R.id.actionBtn)
    void clickActionBtn() {
        presenter.performAction();
    }
}

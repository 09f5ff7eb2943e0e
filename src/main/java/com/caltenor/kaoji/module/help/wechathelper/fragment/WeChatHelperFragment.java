/*
 * Fragment that shows the WeChat helper layout, binds six of its views by id and hands them out
 * through the WeChatHelperView getters. The presenter, created in afterInit with this fragment as
 * its view, fills those views from the API response and wires their clicks. The presenter's
 * constructor calls getBindButton at once, so the bound fields must already be set when afterInit
 * runs.
 */
package com.caltenor.kaoji.module.help.wechathelper.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.help.wechathelper.presenter.WeChatHelperPresenter;
import com.caltenor.kaoji.module.help.wechathelper.view.WeChatHelperView;

public class WeChatHelperFragment extends TBaseFragment<WeChatHelperPresenter> implements WeChatHelperView {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.sucker)
    ImageView sucker;
    @BindView(R.id.bindWeChatBtn)
    TextView bindWeChatBtn;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void setLayoutResource() {
        // This layout must contain all six ids bound above, since each lookup is required.
        layoutResId = R.layout.fragment_wechat_helper;
    }

    @Override
    protected void afterInit() {
        // Passing this fragment lets the presenter reach the widgets only through the view
        // interface.
        presenter = new WeChatHelperPresenter(getContext(), this);
    }

    @Override
    public ImageView getSucker() {
        // The presenter sizes this image and sets its top margin, so its parent must be a
        // RelativeLayout.
        return sucker;
    }

    @Override
    public TextView getHint() {
        return tvHint;
    }

    @Override
    public TextView getTitle() {
        return tvTitle;
    }

    @Override
    public ImageView getCloseButton() {
        // ivRight acts as the close button; the presenter's onClick recognises it by the iv_right
        // id.
        return ivRight;
    }

    @Override
    public TextView getDesc() {
        return tvDesc;
    }

    @Override
    public TextView getBindButton() {
        return bindWeChatBtn;
    }
}

/*
 * Supplies the WeChat binding layout and exposes its title, description, right-hand and bind text
 * views so BindWeChatPresenter can fill them from server configuration. The presenter is created
 * in afterInit with this fragment as its view, and it does all loading and event handling.
 */
package com.caltenor.kaoji.module.account.bindwechat.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.bindwechat.presenter.BindWeChatPresenter;
import com.caltenor.kaoji.module.account.bindwechat.view.BindWeChatView;

public class BindWeChatFragment extends TBaseFragment<BindWeChatPresenter> implements BindWeChatView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.bindWeChatBtn)
    TextView bindWeChatBtn;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_bind_wechat;
    }

    /**
     * Nothing is set up here; all content arrives through the presenter once its configuration
     * request returns.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void afterInit() {
        // The presenter's constructor calls getRightView and getBindButton straight away and wraps
        // what they return, so those fields should already be bound by this point.
        presenter = new BindWeChatPresenter(getContext(), this);
    }

    @Override
    public TextView getTitle() {
        return tvTitle;
    }

    @Override
    public TextView getRightView() {
        return tvRight;
    }

    @Override
    public TextView getDescView() {
        return tvDesc;
    }


    @Override
    public TextView getBindButton() {
        return bindWeChatBtn;
    }
}

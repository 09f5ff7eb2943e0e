/*
 * Shows the WeChat login layout and lends its three bound text views and the forceLogin flag to
 * WeChatLoginPresenter through WeChatLoginView. The flag travels through fragment arguments:
 * newInstance stores it, initViews reads it back, and afterInit then builds the presenter, which
 * uses the flag and buttons to apply the login page config.
 */
package com.caltenor.kaoji.module.account.wxlogin.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.wxlogin.presenter.WeChatLoginPresenter;
import com.caltenor.kaoji.module.account.wxlogin.view.WeChatLoginView;

public class WeChatLoginFragment
        extends TBaseFragment<WeChatLoginPresenter>
        implements WeChatLoginView {
    private boolean forceLogin;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.loginWeChatBtn)
    TextView loginWeChatBtn;
    @BindView(R.id.loginPwdBtn)
    TextView loginPwdBtn;

    /**
     * Keeping the flag in the arguments bundle lets it outlive fragment recreation; the key is
     * shared only with loadArguments.
     */
    public static WeChatLoginFragment newInstance(boolean forceLogin) {
        WeChatLoginFragment fragment = new WeChatLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("REQUEST_INT_TYPE", forceLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fails with a null arguments bundle, so the fragment must be built through newInstance.
     */
    private void loadArguments() {
        forceLogin = getArguments().getBoolean("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_wechat_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArguments();
    }

    /**
     * The presenter reads the bound buttons and forceLogin, so both must be set before this runs.
     */
    @Override
    protected void afterInit() {
        presenter = new WeChatLoginPresenter(getContext(), this);
        presenter.applyLoginPageConfig();
    }

    @Override
    public TextView getLoginPwdBtn() {
        return loginPwdBtn;
    }

    @Override
    public TextView getLoginWeChatBtn() {
        return loginWeChatBtn;
    }

    @Override
    public boolean isForceLogin() {
        return forceLogin;
    }

    /**
     * The top-right text view serves as the skip button.
     */
    @Override
    public TextView getSkipBtn() {
        return tvRight;
    }
}

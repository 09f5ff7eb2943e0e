/*
 * Offers the sign-in choices. Each tapped button clears StorageUtils memory, then opens login,
 * phone registration, help or account recovery, or starts a social auth flow. For social auth it
 * shows a loading indicator and relies on a LoginEvent from the event bus to dismiss it. That is
 * why it registers with the bus in initViews and unregisters in onDestroy.
 */
package com.caltenor.kaoji.module.account.main;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.login.LoginActivity;
import com.caltenor.kaoji.module.account.register.check.CheckPhoneRegisterStateActivity;
import app.storage.StorageUtils;

public class AccountFragment extends TBaseFragment {

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_account;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getInstance().register(this);
    }

    @Override
    protected void afterInit() {

    }


    @OnClick({R.id.toServer, R.id.loginBtn, R.id.registerBtn, R.id
            .toFindAccount, R.id.wechatBtn, R.id.qqBtn})
    public void onClick(View v) {
        // Runs before every branch, including taps that only navigate.
        StorageUtils.clearMemory();
        switch (v.getId()) {
            case R.id.wechatBtn:
                launchWechatLogin();
                break;
            case R.id.qqBtn:
                showLoading();
                LoginManager.getInstance().startSnsAuth(getActivity(), SnsTypeEnum
                        .SNS_TYPE_QQ.getSnsType());
                break;
            case R.id.registerBtn:
                CheckPhoneRegisterStateActivity.start();
                break;
            case R.id.loginBtn:
                LoginActivity.launch();
                break;
            case R.id.toServer:
                // Each route string must match the @Route path of a destination activity, or
                // navigation finds no target.
                ARouter.getInstance().build("/pages/path/user/help").navigation();
                break;
            case R.id.toFindAccount:
                ARouter.getInstance().build("/pages/path/account/find").navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Any LoginEvent received hides the indicator started by a social-auth tap.
     */
    public void onEventMainThread(LoginEvent event) {
        dismissLoading();
    }


    /**
     * Starts WeChat auth only when its app package is installed. Otherwise it hands the fixed URL
     * to DeviceUtil.openUrl and shows no loading indicator, so nothing waits for a LoginEvent.
     */
    private void launchWechatLogin() {
        if (DeviceUtil.isPackageInstalled(getContext(), "com.tencent.mm")) {
            showLoading();
            LoginManager.getInstance().startSnsAuth(getActivity(), SnsTypeEnum
                    .SNS_TYPE_WECHAT.getSnsType());
        } else {
            DeviceUtil.openUrl(getContext(),"http://weixin.qq.com");
        }
    }
}

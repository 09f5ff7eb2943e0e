/*
 * Hosts the WeChat login fragment under a routed path with the title bar hidden. The forceLogin
 * flag read from the intent is handed to the fragment and also decides whether back presses are
 * allowed.
 */
package com.caltenor.kaoji.module.account.wxlogin;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.account.wxlogin.fragment.WeChatLoginFragment;

@Route(path = "/pages/path/login2")
public class WeChatLoginActivity extends TBaseTitleBarActivity {

    @Autowired
    boolean forceLogin;
    private WeChatLoginFragment weChatLoginFragment;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run before the fragment is created, or newInstance would receive the
        // field's default false instead of the intent value.
        ARouter.getInstance().inject(this);
        hideTitleBar();
        // A new fragment is added only on first creation; after a recreation the
        // weChatLoginFragment field stays null.
        if (savedInstanceState == null) {
            weChatLoginFragment = WeChatLoginFragment.newInstance(forceLogin);
            addFragment(weChatLoginFragment);
        }
    }

    //禁用返回方法
    @Override
    public void onBackPressed() {
        // When login is mandatory, back presses are swallowed so the user cannot leave the page
        // without logging in.
        if (forceLogin) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        weChatLoginFragment = null;
    }
}

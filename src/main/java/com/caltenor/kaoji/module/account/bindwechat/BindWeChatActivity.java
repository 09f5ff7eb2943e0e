/*
 * Hosts the WeChat binding screen at the route path below. It copies the routed json payload into
 * the application-wide channel field, hides the title bar and shows a BindWeChatFragment on first
 * creation.
 */
package com.caltenor.kaoji.module.account.bindwechat;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.account.bindwechat.fragment.BindWeChatFragment;

@Route(path = "/pages/path/user/wechat/bind")
public class BindWeChatActivity extends TBaseTitleBarActivity {
    @Autowired(name = "json")
    String payload;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection has to come first, otherwise payload is still null when it is copied into the
        // shared channel on the next line.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = payload;
        hideTitleBar();
        // The fragment is added only on a fresh start; after recreation the restored fragment is
        // reused, which avoids stacking a duplicate.
        if (savedInstanceState == null) addFragment(new BindWeChatFragment());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state writes payload into the shared channel field again,
        // so it matches this screen once more.
        MApplication.getInstance().channel = payload;
    }
}

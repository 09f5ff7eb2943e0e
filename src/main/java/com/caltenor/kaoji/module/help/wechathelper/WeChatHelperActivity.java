/*
 * Routed screen that, on setup, has ARouter fill json from the intent, stores it as the
 * application's channel, hides the title bar and adds the content fragment. onRestart writes json
 * to the channel again each time the activity comes back from being stopped.
 */
package com.caltenor.kaoji.module.help.wechathelper;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.help.wechathelper.fragment.WeChatHelperFragment;

@Route(path = "/pages/path/wechat/helper/")
public class WeChatHelperActivity extends TBaseTitleBarActivity {
    @Autowired
    String json;
    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must come before the next line reads json; without it json stays null and null
        // would be stored as the channel.
        ARouter.getInstance().inject(WeChatHelperActivity.this);
        MApplication.getInstance().channel = json;
        hideTitleBar();
        // Adds the fragment only on first creation; on recreation savedInstanceState is non-null
        // and no fragment is added here.
        if (savedInstanceState == null) {
            addFragment(new WeChatHelperFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }
}

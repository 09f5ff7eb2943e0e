/*
 * Opens the order list screen. On creation it reads the routed json string, stores it as the
 * application's channel, sets the title and adds OrderFragment. The channel is written again each
 * time the activity restarts.
 */
package com.caltenor.kaoji.module.exam.order.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.order.ui.fragment.OrderFragment;

/**
 * 订单列表Activity
 */
@Route(path = "/pages/path/order/list")
public class OrderActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection has to run before json is read on the next line; otherwise the channel would
        // be set from a null field.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel=json;
        setTitle2(com.caltenor.kaoji.R.string.TxtMyOrder);
        // After recreation the system restores the fragment itself, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) addFragment(new OrderFragment());
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        // The channel is application-wide state, so this screen writes its own value again
        // whenever it comes back after being stopped.
        MApplication.getInstance().channel=json;
    }
}

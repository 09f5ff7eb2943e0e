/*
 * Hosts the payment info screen for an order. initContent injects the routed json extra, publishes
 * it as the application's channel and sets the title. It adds OrderDetailFragment on first
 * creation only. onRestart writes the same channel again when the screen returns after being
 * stopped.
 */
package com.caltenor.kaoji.module.exam.order.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.order.ui.fragment.OrderDetailFragment;

@Route(path = "/pages/path/order/detail")
public class OrderDetailActivity extends TBaseTitleBarActivity{
    @Autowired
    String json;


    @Override
    public void initContent(Bundle savedInstanceState) {
        // This has to come before the next line, which reads the injected json.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel=json;
        setTitle2(com.caltenor.kaoji.R.string.TxtPaymentInfo);
        // A saved state means the fragment manager has already restored the fragment.
        if (savedInstanceState == null) addFragment(new OrderDetailFragment());
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel=json;
    }
}

/*
 * Hosts the refund request screen. It injects the routed json and examId extras, publishes json as
 * the application's channel and adds OrderRefundFragment for an id. onNewIntent swaps in the new
 * intent and injects again, so a relaunch updates json and the channel. onRestart writes the
 * channel again on return.
 */
package com.caltenor.kaoji.module.exam.order.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.order.ui.fragment.OrderRefundFragment;

/**
 * 申请退款Activity
 */
@Route(path = "/pages/path/order/refund")
public class OrderRefundActivity extends TBaseTitleBarActivity{
    @Autowired
    String json;
    @Autowired
    long examId=0;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel=json;
        setTitle(com.caltenor.kaoji.R.string.TxtRequestRefund);
        if(savedInstanceState==null)
            addFragment(OrderRefundFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE",examId)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before injection, which reads getIntent(); without it the old extras
        // would be read again. The fragment already shown is not replaced, so its id does not
        // change.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel=json;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel=json;
    }
}

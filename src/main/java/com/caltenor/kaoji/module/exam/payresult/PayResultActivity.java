/*
 * Hosts the payment-result screen. It injects a trade id and json from its Intent, publishes json
 * as the application-wide channel, and adds a PayResultFragment that does the work. While that
 * fragment is held, the system back key and the title bar's back both go to it. The channel is set
 * again in onNewIntent and onRestart, so the shared value follows this screen each time it comes
 * back.
 */
package com.caltenor.kaoji.module.exam.payresult;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/pay/result")
public class PayResultActivity extends TBaseTitleBarActivity {
    @Autowired
    long tradeId = 0L;
    @Autowired
    String json;
    private PayResultFragment fragment;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run before json and tradeId are read below.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        setTitle2(R.string.TxtPayResult);
        setBackEnabled(false);
        // The field stays null after a restore, so back presses then take the default path.
        if (savedInstanceState == null) {
            // A REQUEST_INT_TYPE extra, if present, takes precedence over the injected tradeId.
            fragment = PayResultFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", tradeId));
            addFragment(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backAndFinish() {
        if (fragment != null) {
            fragment.onBackPress();
        } else {
            super.backAndFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the reference dropped, any later back event falls through to the default handling.
        fragment = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, since injection reads getIntent().
        setIntent(intent);
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }
}

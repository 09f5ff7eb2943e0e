/*
 * Hosts the sign-info confirmation screen for its ARouter path. It injects the route extras and
 * publishes the json extra as the app-wide channel value. On first creation it adds a
 * SignInfoFragment for the exam, and it writes the channel again on each new intent and restart.
 */
package com.caltenor.kaoji.module.exam.signinfo;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/exam/check")
public class SignInfoActivity extends TBaseTitleBarActivity {

    @Autowired
    long examId = 0l;
    private SignInfoFragment fragment;

    @Autowired(name = "json")
    String signInfoJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = signInfoJson;
        setTitle2(R.string.TxtInfoConfirm);

        if (savedInstanceState == null) {
            // An explicit REQUEST_INT_TYPE extra takes priority over the injected examId. When the
            // activity is recreated, the system restores the earlier fragment, so none is added
            // here.
            fragment = SignInfoFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", examId));
            addFragment(fragment);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before inject, because injection reads getIntent and would otherwise
        // pick up the old extras.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = signInfoJson;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = signInfoJson;
    }
}

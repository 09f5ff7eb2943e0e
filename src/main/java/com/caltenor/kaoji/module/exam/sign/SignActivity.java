/*
 * Exam sign-up screen reached through the router path. It injects the exam id and json extras,
 * copies json into the application's global channel, and adds the sign-up fragment once. The
 * channel is written again on a new intent and on restart so that it reflects this screen's json.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

/**
 * 报名
 */
@Route(path = "/pages/path/exam/register2")
public class SignActivity extends TBaseTitleBarActivity {
    @Autowired
    long mExamId = 0;
    private SignNewFragment mSignFragment;
    @Autowired(name = "json")
    String mJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must come before the channel assignment, since it is what fills mJson.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = mJson;
        setTitle2(R.string.TxtSignForExam);
        if (savedInstanceState == null) {
            // A REQUEST_INT_TYPE extra takes precedence over the routed examId, which serves only
            // as its fallback.
            addFragment(mSignFragment = SignNewFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", this.mExamId)));
        }
        // The fragment is already added when the bar is hidden, so the screen shows without the
        // title bar.
        setTitleBarVisible(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, the inject call below would read the old intent's extras.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = mJson;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The global channel may have been changed while this screen was stopped, so it is set
        // back to this screen's json.
        MApplication.getInstance().channel = mJson;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSignFragment = null;

    }
}

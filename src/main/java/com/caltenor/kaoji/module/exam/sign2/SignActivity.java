/*
 * Routed screen for exam registration that hosts one SignFragment with its title bar hidden.
 * ARouter injects json and examId from the launching intent. json is copied into the
 * application-wide channel on creation, on every new intent and on every restart, so the channel
 * follows the request this activity last received.
 */
package com.caltenor.kaoji.module.exam.sign2;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/exam/register")
public class SignActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;

    @Autowired
    long examId = 0;
    private SignFragment fragment;
    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        setTitle2(R.string.TxtSignForExam);
        // On recreation savedInstanceState is non-null, so no new fragment is added and the
        // fragment field stays null.
        if (savedInstanceState == null) {
            // An explicit REQUEST_INT_TYPE extra takes precedence, and the injected examId is only
            // the fallback.
            fragment = SignFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", examId));
            addFragment(fragment);
        }
        setTitleBarVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject so that ARouter reads the new intent's values rather
        // than the old ones.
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

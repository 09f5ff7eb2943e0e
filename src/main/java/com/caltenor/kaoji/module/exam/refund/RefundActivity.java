/*
 * Hosts the refund-request screen. Routed extras are injected, json is published as MApplication's
 * channel, and a RefundFragment is added carrying the exam id. The channel is rewritten on each
 * new Intent and on restart, so it follows this screen's json.
 */
package com.caltenor.kaoji.module.exam.refund;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/exam/cancel")
public class RefundActivity extends TBaseTitleBarActivity {
    @Autowired
    long examId = 0;

    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Must run before the next line, since json is only set by injection.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;

        setTitle(R.string.TxtRequestRefund);
        // Skipped on recreation because the fragment manager restores the fragment that was
        // already added.
        if (null == savedInstanceState) {
            // The "REQUEST_INT_TYPE" extra wins; examId from injection is used only when that
            // extra is absent.
            addFragment(RefundFragment.newInstance(getIntent().getLongExtra(
                    "REQUEST_INT_TYPE", examId)));
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the following inject reads the new extras rather than the
        // launching ones.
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

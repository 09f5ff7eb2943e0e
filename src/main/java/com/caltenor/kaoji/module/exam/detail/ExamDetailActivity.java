/*
 * Screen routed at "/pages/path/exam/room" that fills examId and examJson from the intent,
 * publishes examJson as the application's channel, and hosts an ExamDetailFragment for the chosen
 * exam id.
 */
package com.caltenor.kaoji.module.exam.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

@Route(path = "/pages/path/exam/room")
public class ExamDetailActivity extends TBaseTitleBarActivity {
    @Autowired
    long examId = 0;
    @Autowired(name = "json")
    String examJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // onRestart sets this again, so the shared channel goes back to this exam's value when the
        // screen returns.
        MApplication.getInstance().channel = examJson;
        if (savedInstanceState == null) {//这里需要注意横竖屏切换,不要重复添加Fragment
            // A "REQUEST_INT_TYPE" extra takes priority, and examId is only the fallback.
            addFragment(ExamDetailFragment.createInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", examId)));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = examJson;
    }
}

/*
 * Opens the exam-preparation screen. After injecting examId and json from its Intent, it publishes
 * json as the application-wide channel and, on first creation only, adds an ExamPrepareFragment
 * for that exam. onRestart sets the channel again, so the shared value follows this screen when it
 * returns.
 */
package com.caltenor.kaoji.module.exam.prepare;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

@Route(path = "/pages/path/exam/test/prepare")
public class ExamPrepareActivity extends TBaseTitleBarActivity {
    @Autowired
    int examId;
    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run before examId and json are used below.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        if (savedInstanceState == null) {
            addFragment(ExamPrepareFragment.newInstance(examId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }
}

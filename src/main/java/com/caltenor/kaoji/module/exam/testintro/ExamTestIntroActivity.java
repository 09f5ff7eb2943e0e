/*
 * Routed screen that reads an exam id and a channel string from its launch extras, publishes the
 * string to the application-wide channel field, and hosts the intro fragment for that exam.
 */
package com.caltenor.kaoji.module.exam.testintro;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

@Route(path = "/pages/path/exam/test/intro")
public class ExamTestIntroActivity extends TBaseTitleBarActivity {
    @Autowired
    int examId;

    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        // The fragment is added only on first creation; on recreation the saved state is left to
        // supply it.
        if (savedInstanceState == null) {
            addFragment(ExamTestIntroFragment.newInstance(examId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reasserts the shared channel each time the screen comes back to the foreground.
        MApplication.getInstance().channel = json;
    }
}

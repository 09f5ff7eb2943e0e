/*
 * Hosts the exam result screen. It fills examId and json from the Intent, writes json into the
 * application-wide channel field, and adds the result fragment only when not restoring saved
 * state.
 */
package com.caltenor.kaoji.module.exam.result;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

@Route(path = "/pages/path/exam/result")
public class ExamResultActivity extends TBaseTitleBarActivity {

    @Autowired
    long examId = 0;


    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Has to run before json is copied below; until then json is still null.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        if (savedInstanceState == null) {
            // The fragment id prefers a "REQUEST_INT_TYPE" extra and falls back to the injected
            // examId. For example, with only examId=42 in the Intent, the fragment gets 42.
            addFragment(ExamResultFragment.newInstance(getIntent().getLongExtra("REQUEST_INT_TYPE", examId)));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Writes this screen's json back into the shared channel each time the activity returns to
        // the foreground.
        MApplication.getInstance().channel = json;
    }
}

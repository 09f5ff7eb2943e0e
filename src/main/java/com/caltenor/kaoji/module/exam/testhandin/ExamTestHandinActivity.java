/*
 * Routed screen for handing in an exam. It injects the route extras, copies json into the
 * application-wide channel field, and adds the hand-in fragment for the given exam id.
 */
package com.caltenor.kaoji.module.exam.testhandin;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

@Route(path = "/pages/path/exam/test/handin")
public class ExamTestHandinActivity extends TBaseTitleBarActivity {
    @Autowired
    int examId;
    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        // The fragment is added only on first creation, so a recreated activity does not add a
        // second one.
        if (savedInstanceState == null) {
            addFragment(ExamTestHandinFragment.newInstance(examId));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sets channel back to this screen's json on return, because the field is shared across
        // the whole application.
        MApplication.getInstance().channel = json;
    }
}

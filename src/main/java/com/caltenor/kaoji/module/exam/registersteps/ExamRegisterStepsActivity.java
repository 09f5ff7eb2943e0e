/*
 * Hosts the exam registration steps list under an ARouter path. On content setup it injects the
 * json route argument, copies it into the application-wide channel field and adds the steps
 * fragment. Each restart writes channel again.
 */
package com.caltenor.kaoji.module.exam.registersteps;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.registersteps.fragment.ExamRegisterStepsFragment;

@Route(path = "/pages/path/exam/register/steps")
public class ExamRegisterStepsActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Must run before json is read, or the field stays null.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        // 仅在首次创建时添加 fragment，避免重建时重复添加
        if (savedInstanceState == null) {
            addFragment(new ExamRegisterStepsFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }
}

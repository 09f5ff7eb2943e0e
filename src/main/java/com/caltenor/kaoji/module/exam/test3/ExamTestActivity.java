/*
 * Screen opened by the route below that hosts one ExamTestFragment for an exam id. It publishes
 * the json extra as the app-wide channel at start and again on restart. Both back paths go to the
 * fragment when it has one.
 */
package com.caltenor.kaoji.module.exam.test3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

import java.util.List;

@Route(path = "/pages/path/exam/test/room3")
public class ExamTestActivity extends TBaseTitleBarActivity {
    @Autowired
    int examId;
    @Autowired
    String json;

    private ExamTestFragment fragment;

    private void restoreFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (null != fm) {
            List<Fragment> fragmentList = fm.getFragments();
            if (null != fragmentList && fragmentList.size() > 0) {
                // After recreation the system has already restored the fragment, so the first one
                // in the manager is taken as the exam fragment instead of adding a new one.
                fragment = (ExamTestFragment) fragmentList.get(0);
            }
        }
    }

    @Override
    protected void backAndFinish() {
        if (null != fragment) {
            fragment.onBackPress();
        } else {
            super.backAndFinish();
        }
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must come first, because examId and json are read from the intent here and
        // used on the next lines.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel=json;
        if (null == savedInstanceState) {
            fragment = ExamTestFragment.newInstance(examId);
            addFragment(fragment);
        } else {
            restoreFragment();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sets the shared app-wide channel back to this screen's json each time the screen
        // returns.
        MApplication.getInstance().channel=json;
    }
}

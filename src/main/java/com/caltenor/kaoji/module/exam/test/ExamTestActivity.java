/*
 * Screen opened by route that hosts an ExamTestFragment for the routed examId. It publishes the
 * routed json as the app-wide channel on start and again on every restart. Both system back and
 * title-bar back are handed to the fragment, which either dispatches a quit action or finishes the
 * screen.
 */
package com.caltenor.kaoji.module.exam.test;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/exam/test/room2")
public class ExamTestActivity extends TBaseTitleBarActivity {
    @Autowired int examId;
    @Autowired String json;
    private ExamTestFragment fragment;
    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run first, since examId and json are read just below.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        // On recreation the system restores the fragment, so it is not added a second time; only
        // the reference is picked up again for back.
        if (savedInstanceState == null){
            fragment = ExamTestFragment.newInstance(examId);
            addFragment(fragment);
        } else {
            fragment = (ExamTestFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
    }

    @Override
    public void onBackPressed(){
        // super is not called, so the screen closes only when the fragment finishes it.
        fragment.onBackPress();
    }

    @Override
    protected void backAndFinish() {
        fragment.onBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-publishes this screen's json on return, because the app-wide channel may have been
        // set to another value while this screen was stopped.
        MApplication.getInstance().channel = json;
    }
}

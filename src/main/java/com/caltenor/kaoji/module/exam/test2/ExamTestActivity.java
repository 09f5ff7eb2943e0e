/*
 * Hosts one ExamTestFragment for the exam room route. At startup it reads examId and json from the
 * Intent and stores json as the application channel. It then either creates the fragment or, after
 * a recreation, finds the one already attached. While a fragment is known, both the system back
 * press and the title bar back action go to it.
 */
package com.caltenor.kaoji.module.exam.test2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;

import java.util.List;

@Route(path = "/pages/path/exam/test/room")
public class ExamTestActivity extends TBaseTitleBarActivity {

    @Autowired
    int examId;

    @Autowired
    String json;

    private ExamTestFragment fragment;

    @Override
    public void initContent(Bundle bundle) {
        // This must run before examId and json are used below. Without it examId stays 0 and json
        // null.
        ARouter.getInstance().inject(this);
        // onRestart writes json here again, so the global channel is reset to this page's value
        // each time the page comes back.
        MApplication.getInstance().channel = json;
        // A non-null bundle means the system recreated the activity and already restored the
        // fragment. Adding another one here would put a second fragment on top.
        if (bundle == null) {
            fragment = ExamTestFragment.newInstance(examId);
            addFragment(fragment);
        } else {
            restoreFragment();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }

    // After a recreation the fragment is already attached, so pick it up again.
    private void restoreFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            List<Fragment> fragments = manager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                // The cast expects the first attached fragment to be the ExamTestFragment added in
                // initContent.
                fragment = (ExamTestFragment) fragments.get(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When no fragment was found, the default back behaviour runs instead.
        if (fragment != null) {
            fragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backAndFinish() {
        if (fragment != null) {
            fragment.onBackPress();
        } else {
            super.backAndFinish();
        }
    }

}

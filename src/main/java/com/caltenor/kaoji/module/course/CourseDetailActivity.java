/*
 * Opens the course detail screen at its route path. It stores the routed JSON string as the
 * application's shared channel value on creation and on every restart, and adds the detail
 * fragment only on first creation.
 */
package com.caltenor.kaoji.module.course;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.course.fragment.CourseDetailFragment;

@Route(path = "/pages/path/beikao/course")
public class CourseDetailActivity extends TBaseTitleBarActivity {

    @Autowired(name = "json")
    String courseJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must run before the next line, or channel would be set from a still-null
        // courseJson.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = courseJson;
        // This is skipped when restoring from saved state, so a fragment the system brings back is
        // not added a second time.
        if (savedInstanceState == null) {
            addFragment(new CourseDetailFragment());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The value is applied again on return to this screen, since the shared channel field may
        // have been changed while this one was stopped.
        MApplication.getInstance().channel = courseJson;
    }
}

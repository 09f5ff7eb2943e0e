/*
 * Hosts the simulated test screen: it takes the json extra through ARouter injection, copies it
 * into the application-wide simulateTestJson field, and adds the test fragment.
 */
package com.caltenor.kaoji.module.exam.simulate;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.simulate.fragment.SimulateTestFragment;

public class SimulateTestActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;

    @Override
    public void init(Bundle savedInstanceState) {
        // Injection must run before the next line, otherwise json is still null when copied.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().simulateTestJson = json;
        if (savedInstanceState == null) {
            this.addFragment(new SimulateTestFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rewrites the shared field each time the activity returns to the foreground, so it holds
        // this activity's json again.
        MApplication.getInstance().simulateTestJson = json;
    }

}

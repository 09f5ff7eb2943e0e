/*
 * Hosts the simulate selection screen. It reads the routed "json" extra, copies it into the
 * application-wide channel field and adds the selection fragment only on first creation. onRestart
 * copies the value again, so the shared field holds this screen's value whenever the activity
 * comes back to the foreground.
 */
package com.caltenor.kaoji.module.exam.simulate;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.exam.simulate.fragment.SimulateSelectionFragment;

@Route(path = "/pages/path/exam/simulate/selection")
public class SimulateSelectionActivity extends TBaseTitleBarActivity {
    @Autowired(name = "json")
    String configJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // This must run before configJson is read, because it fills that field from the Intent.
        ARouter.getInstance().inject(this);
        // Publish the routed JSON app-wide before the fragment is added, so its presenter's
        // requests carry it (json=) from MApplication.
        MApplication.getInstance().channel = configJson;
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // here would show it twice.
        if (null == savedInstanceState) {
            addFragment(new SimulateSelectionFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = configJson;
    }
}

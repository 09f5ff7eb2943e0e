/*
 * Hosts the certification status screen and copies its "json" route argument into the
 * application-wide channel field. The argument is re-injected and copied again on onNewIntent and
 * copied again on onRestart, so the shared field holds this screen's value each time the activity
 * comes back. The content itself comes from one AuthStatusFragment.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/auth/detail")
public class AuthStatusActivity extends TBaseTitleBarActivity {

    @Autowired(name = "json")
    String authJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection has to run before the channel copy, or authJson is still null at that point.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = authJson;
        setTitle2(R.string.TxtCertification);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new AuthStatusFragment());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because the injector reads getIntent(); without it the old extra
        // would be injected again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = authJson;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = authJson;
    }
}

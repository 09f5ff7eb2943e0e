/*
 * Routed screen that takes a json string through ARouter, stores it as the application-wide
 * channel value and hosts a VerifyMobileFragment. The channel is written again in onRestart, which
 * restores this screen's value if it was changed in the meantime. Back presses go to the fragment
 * for as long as this activity holds a reference to it.
 */
package com.caltenor.kaoji.module.account.verifymobile;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.account.verifymobile.fragment.VerifyMobileFragment;

@Route(path = "/pages/path/verify/mobile")
public class VerifyMobileActivity extends TBaseTitleBarActivity {

    @Autowired
    String json;

    private VerifyMobileFragment fragment;

    @Override
    public void initContent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = json;
        if (null == savedInstanceState) {
            addFragment(fragment = VerifyMobileFragment.newInstance());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MApplication.getInstance().channel = json;
    }

    /**
     * fragment is assigned only when the activity starts fresh. After a recreation it is null, so
     * back falls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // intercept back event
            fragment.onBackPress();
            return;
        }
        super.onBackPressed();
    }
}

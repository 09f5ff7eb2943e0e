/*
 * This routed screen publishes its "json" extra as the application-wide channel and hosts the
 * account list fragment.
 */
package com.caltenor.kaoji.module.account.selectaccount;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.account.selectaccount.fragment.SelectAccountFragment;

@Route(path = "/pages/path/select/account")
public class SelectAccountActivity extends TBaseTitleBarActivity{

    @Autowired(name = "json")
    String accountJson;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Runs first so that accountJson is filled before the next line reads it.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = accountJson;
        // Skipped on recreation, so the restored fragment is not joined by a second one.
        if (savedInstanceState == null)
            addFragment(new SelectAccountFragment());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Publishes the value again on return, since the shared singleton field may have been
        // changed in the meantime.
        MApplication.getInstance().channel = accountJson;
    }
}

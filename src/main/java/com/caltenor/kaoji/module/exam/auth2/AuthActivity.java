/*
 * Hosts the certification screen. On setup it injects the routed "json" extra, publishes it as the
 * application-wide channel and adds a single AuthFragment. Back presses then go to that fragment.
 */
package com.caltenor.kaoji.module.exam.auth2;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/auth/summit2")
public class AuthActivity extends TBaseTitleBarActivity {
    @Autowired(name = "json")
    String authJson;
    private AuthFragment authFragment;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must come before the next line; otherwise authJson is still null when it is
        // copied into channel.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = authJson;
        setTitle2(R.string.TxtCertification);
        if (savedInstanceState == null) {
            // This is skipped when the activity is recreated from saved state, so authFragment
            // stays null and back presses fall through to the default behaviour.
            addFragment(authFragment = new AuthFragment());
        }
        getBackButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        if (authFragment != null) {
            authFragment.onBackPress();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authFragment = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Publishes the same channel value again each time the activity returns from the stopped
        // state.
        MApplication.getInstance().channel = authJson;
    }
}

/*
 * Certification screen reached through an ARouter path. It injects the "json" extra and copies it
 * into the application's shared channel field. It hosts an AuthFragment, which receives back
 * presses while this activity holds it.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/auth/summit")
public class AuthActivity extends TBaseTitleBarActivity{

    @Autowired(name = "json")
    String jsonParam;

    private AuthFragment authFragment;

    private void onTitleBackClick(View v){
        onBackPressed();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Injection must come before the next line, or jsonParam would still be null when it is
        // copied into channel.
        ARouter.getInstance().inject(this);
        MApplication.getInstance().channel = jsonParam;
        //设置标题
        setTitle2(R.string.TxtCertification);
        // 添加fragment
        if (savedInstanceState == null) {
            authFragment = new AuthFragment();
            addFragment(authFragment);
        }
        // The title bar's back button takes the same route as the system back key.
        getBackButton().setOnClickListener(v->{onTitleBackClick(v);});
    }

    @Override
    public void onBackPressed() {
        // While the fragment is held, back is handed to onBackPress and super never runs.
        // After recreation authFragment is null, so default back applies.
        if(authFragment!=null){
            authFragment.onBackPress();
            return;
        }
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
        // channel is a single application-wide field, so it is set again each time the stopped
        // activity comes back.
        MApplication.getInstance().channel = jsonParam;
    }
}

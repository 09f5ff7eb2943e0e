/*
 * Hosts the login screen: a titled activity, reachable by route path or by launch(), that places
 * one LoginFragment and slides in from the bottom and out downward.
 */
package com.caltenor.kaoji.module.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/user/login")
public class LoginActivity extends TBaseTitleBarActivity {

    public static void launch() {
        Activity currentActivity = CurrentActivity.getInstance().getActivity();
        // launch() needs a foreground activity to start from; with none tracked it does nothing.
        if (currentActivity == null) return;
        Intent intent = new Intent(currentActivity, LoginActivity.class);
        // CLEAR_TOP closes any activities above an existing login screen in the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtLogin);
        setBackEnabled(false);
        // On recreation the saved state already restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            LoginFragment loginFragment = new LoginFragment();
            addFragment(loginFragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this exit animation replaces the default close
        // transition.
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}

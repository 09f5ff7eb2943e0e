/*
 * First registration screen. It is reachable by its route path or by start(), which opens it over
 * the current activity with FLAG_ACTIVITY_CLEAR_TOP and a slide-up animation. It holds a
 * CheckPhoneRegisterStateFragment and slides down when it finishes.
 */
package com.caltenor.kaoji.module.account.register.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/user/register")
public class CheckPhoneRegisterStateActivity extends TBaseTitleBarActivity {

    public static void start() {
        Activity activity= CurrentActivity.getInstance().getActivity();
        // start does nothing when no activity is current, since one is needed to launch from.
        if(null==activity)return;
        Intent intent = new Intent(activity, CheckPhoneRegisterStateActivity.class);
        // If this screen is already in the task, the activities above it are closed instead of
        // being left beneath a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.up_from_bottom, R.anim.activity_fade_out);
    }

    @Override
    public void initContent(Bundle bundle) {
        setTitle2(R.string.TxtRegister);
        if (null == bundle) {
            addFragment(new CheckPhoneRegisterStateFragment());
            // setBackEnabled(false) runs only on first creation, together with adding the
            // fragment.
            setBackEnabled(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}

/*
 * Shows the account entry screen without a title bar, moves the task to the background on back,
 * and posts the login close event on its first resume.
 */
package com.caltenor.kaoji.module.account.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.R;

public class AccountActivity extends TBaseTitleBarActivity {

    /**
     * Does nothing when no activity is in the foreground.
     */
    public static void enter() {
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity == null) return;
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        // Adds the fragment only on a fresh start, so recreation does not stack a second copy.
        if (null == savedInstanceState) {
            addFragment(new AccountFragment());
        }
        setBackEnabled(false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background rather than finishing this screen.
        moveTaskToBack(true);
    }

    private boolean isFirst =true;
    @Override
    protected void onResume() {
        super.onResume();
        // Limits the post to the first resume of this instance; a recreated activity starts at
        // true and posts again.
        if(isFirst) {
            isFirst=false;
            LoginManager.getInstance().postCloseEvent();
        }
    }
}

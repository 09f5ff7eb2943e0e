/*
 * Titled container for the reset-password form, opened either by its router path or by start().
 */
package com.caltenor.kaoji.module.account.pwd.reset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/user/resetpwd")
public class ResetPwdActivity extends TBaseTitleBarActivity {

    /**
     * Opens from whichever activity is in front; with none in front it silently does nothing.
     */
    public static void start() {
        Activity activity= CurrentActivity.getInstance().getActivity();
        if(null==activity){
            return;
        }
        Intent intent=new Intent(activity,ResetPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtResetPwd);
        // Adds the fragment only on a fresh start, so recreation keeps one copy.
        if(null==savedInstanceState){
            addFragment(new ResetPwdFragment());
        }
    }
}

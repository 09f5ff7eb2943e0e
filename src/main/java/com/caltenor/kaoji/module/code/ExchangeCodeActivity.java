/*
 * Hosts the code-redemption screen: start() launches it from whichever activity is current, and
 * initContent sets the title and adds ExchangeCodeFragment.
 */
package com.caltenor.kaoji.module.code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;

public class ExchangeCodeActivity extends TBaseTitleBarActivity {

    public static void start() {
        Activity activity = CurrentActivity.getInstance().getActivity();
        activity.startActivity(new Intent(activity,ExchangeCodeActivity.class));
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitleHtml("兑换码");
        // Adds the fragment only on a fresh start, so a recreated activity does not add a second
        // one.
        if (savedInstanceState == null) {
            addFragment(new ExchangeCodeFragment());
        }
    }

}

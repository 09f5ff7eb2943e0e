/*
 * Hosts FindAccountFragment under a find-account title and routes both the title-bar back action
 * and the system back key to that fragment, which decides whether to go back to the search form or
 * finish.
 */
package com.caltenor.kaoji.module.account.findaccount;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/account/find")
public class FindAccountActivity extends TBaseTitleBarActivity {
    private FindAccountFragment fragment;

    @Override
    protected void backAndFinish() {
        // fragment is set only when it is added on a fresh start; after recreation it stays null
        // and the default back handling applies.
        if (fragment == null) {
            super.backAndFinish();
        } else {
            fragment.onBackPress();
        }
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtFindAccount);
        if (savedInstanceState == null) addFragment(fragment = new FindAccountFragment());
    }

    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
        } else {
            fragment.onBackPress();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the reference sends any later back call to the default behaviour.
        fragment = null;
        super.onDestroy();
    }
}

/*
 * Hosts the help fragment below a titled bar and is reachable through its ARouter path. The system
 * back key, the title bar's back button and backAndFinish all go to onBackPressed, which hands
 * back handling to the fragment.
 */
package com.caltenor.kaoji.module.help;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;

@Route(path = "/pages/path/user/help")
public class HelpActivity extends TBaseTitleBarActivity {
    private HelpFragment helpFragment;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    protected void backAndFinish() {
        onBackPressed();
    }

    @Override
    public void initContent(Bundle saveInstanceState) {
        setTitle2(com.caltenor.kaoji.R.string.TxtCustomerHelp);
        // The fragment is added only on a fresh start; after a restore helpFragment stays null, so
        // back presses fall through to the default behaviour.
        if (saveInstanceState == null) {
            helpFragment = new HelpFragment();
            addFragment(helpFragment);
        }
        getBackButton().setOnClickListener(view -> {
            HelpActivity.this.onNavigationClick(view);
        });
    }

    @Override
    public void onBackPressed() {
        if (helpFragment != null) {
            // The fragment either steps back in web history or finishes the activity itself, so
            // super is not called here.
            helpFragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes any later back press use the default path.
        helpFragment = null;
    }
}

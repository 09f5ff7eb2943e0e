/*
 * Hosts the rank screen: it adds a RankContainer only on first creation, since a recreated
 * activity restores the fragment, and hides its title bar.
 */
package com.caltenor.kaoji.module.rank;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class RankActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtHappinessRank);
        if (savedInstanceState == null) {
            addFragment(new RankContainer());
        }
        setTitleBarVisible(false);
    }
}

/*
 * Title-bar page built from one fragment: the title is set as HTML from getTitleText, and the
 * content fragment is added only on a fresh start, because with a saved state the fragment manager
 * restores it.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class TBaseTitleBarActivity2 extends TBaseTitleBarActivity {

    @Override
    public void initTitleActivityView(Bundle savedInstanceState) {
        setTitleHtml(getTitleText());
        if (savedInstanceState == null) {
            addFragment(createContentFragment());
        }
    }


    /**
     * Pages name these hooks createContentFragment and getTitleText, or createFragment and
     * getTitleString.
     */
    protected Fragment createContentFragment() {
        return createFragment();
    }

    protected abstract Fragment createFragment();

    protected String getTitleText() {
        return getTitleString();
    }

    protected abstract String getTitleString();
}

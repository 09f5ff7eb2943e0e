package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class TBaseTitleBarActivity2 extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle rootView) {
        setTitleHtml(getTitleText());
        // Only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, and adding again would duplicate it.
        if (rootView == null) {
            addFragment(createContentFragment());
        }
    }


    protected abstract Fragment createContentFragment();

    protected abstract String getTitleText();
}

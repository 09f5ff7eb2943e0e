/*
 * Hosts the recording sample screen: it sets the hint title, adds the sample fragment on a fresh
 * start and plays a custom animation when it closes.
 */
package com.caltenor.kaoji.module.exam.sample;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

/**
 * 录制样例
 */
public class RecordSampleActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtRecordHint);
        // A restored state already holds the fragment, so adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            addFragment(new RecordSampleFragment());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish() so the fade-out and slide animation replaces the default
        // close transition.
        overridePendingTransition(R.anim.activity_fade_out, R.anim.down_from_top);
    }
}

/*
 * Routed screen for message notices: it sets the title and hosts MsgFragment.
 */
package com.caltenor.kaoji.module.msg;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

@Route(path = "/pages/path/notifycation")
public class MsgActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        this.setTitle2(R.string.TxtMessageNotice);

        // On recreation the fragment manager restores the existing fragment, so it is added only
        // the first time to avoid a duplicate.
        if (savedInstanceState == null) {
            addFragment(new MsgFragment());
        }
    }
}

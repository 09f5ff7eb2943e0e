/*
 * Hosts the nickname editor. It sets the title text, hides the title bar, and adds
 * ChangeNickFragment only on first creation, so a restored fragment is not duplicated.
 */
package com.caltenor.kaoji.module.setting.nick;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class ChangeNickActivity extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtNickPrefix);
        hideTitleBar();
        if (savedInstanceState == null) {
            addFragment(new ChangeNickFragment());
        }
    }

}

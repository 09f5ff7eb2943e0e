/*
 * Settings screen that sets its title and adds an ImproveFragment only on first creation, because
 * after recreation the fragment manager restores the fragment.
 */
package com.caltenor.kaoji.module.setting;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.module.setting.improve.ImproveFragment;

/**
 * 设置
 */

public class SettingActivity extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(com.caltenor.kaoji.R.string.TxtSetting);
        if (savedInstanceState == null) {
            addFragment(new ImproveFragment());
        }
    }
}

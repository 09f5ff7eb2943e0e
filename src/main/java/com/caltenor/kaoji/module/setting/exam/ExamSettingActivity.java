/*
 * Hosts SettingFragment under the settings title, and adds it only when there is no saved state,
 * because on restore the fragment manager brings it back.
 */
package com.caltenor.kaoji.module.setting.exam;

import android.os.Bundle;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.setting.SettingFragment;

public class ExamSettingActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtSetting);
        if (savedInstanceState == null) {
            addFragment(new SettingFragment());
        }
    }
}

/*
 * Shows the bound-teacher screen under the bind-teacher title, adding BindedTeacherInfoFragment
 * only on first creation.
 */
package com.caltenor.kaoji.module.setting.teacher;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class BindedTeacherActivity extends TBaseTitleBarActivity {
    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtBindTeacher);
        if (savedInstanceState == null) {
            addFragment(new BindedTeacherInfoFragment());
        }
    }

    /**
     * Launches from whatever activity CurrentActivity reports as current, so one must be set.
     */
    public static void start() {
        Intent mIntent = new Intent(CurrentActivity.getInstance().getActivity(), BindedTeacherActivity.class);
        CurrentActivity.getInstance().getActivity().startActivity(mIntent);
    }
}

/*
 * Hosts the teacher-binding screen, launched by start() from whichever activity is current.
 * initContent sets the title and adds the fragment that runs the binding.
 */
package com.caltenor.kaoji.module.bind.teacher;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.R;

public class BindTeacherActivity extends TBaseTitleBarActivity {

    public static void start() {
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(), BindTeacherActivity.class);
        CurrentActivity.getInstance().getActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setTitle2(R.string.TxtBindTeacher);
        // The fragment is added only on first creation, so a recreated activity with saved state
        // does not add another copy.
        if (savedInstanceState == null) {
            addFragment(new BindTeacherFragment());
        }
    }
}

/*
 * Hosts the exercise-book detail screen. enter() starts it from the current foreground activity,
 * passing the book's id and title as extras. initTitleActivityView then shows that title and hands
 * the id to an ExericsBookFragment.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.proto.Exercisebook;

public class ExericsBookDetailActivity extends TBaseTitleBarActivity {
    @Override
    public void initTitleActivityView(Bundle savedInstanceState) {
        setTitleHtml(getIntent().getStringExtra("REQUEST_STRING_TYPE"));
        // Skipped when restoring from saved state, so the fragment is created and added only on a
        // fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = new ExericsBookFragment();
            Bundle arguments = new Bundle();
            // The fragment receives -1 when the launching intent carries no id.
            arguments.putInt("REQUEST_INT_TYPE", getIntent().getIntExtra("REQUEST_INT_TYPE", -1));
            fragment.setArguments(arguments);
            addFragment(fragment);
        }
    }

    /**
     * Needs a current activity from ActivityRecordManager, since it is used both as the intent's
     * context and as the starter.
     */
    public static void enter(Exercisebook.ExerciseBook ebook) {
        Activity curActivity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(curActivity, ExericsBookDetailActivity.class);
        intent.putExtra("REQUEST_INT_TYPE", ebook.eId);
        intent.putExtra("REQUEST_STRING_TYPE", ebook.title);
        curActivity.startActivity(intent);
    }
}

/*
 * Opens the detail screen of one column and hosts ColumnDetailFragment with the title bar hidden.
 * The column id and a preview flag travel as intent extras, which become the fragment's arguments.
 */
package com.caltenor.kaoji.module.column;

import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.fragment.TBaseFragment;

public class ColumnDetailActivity extends TBaseTitleBarActivity {

    private TBaseFragment contentFragment;

    public static void start(int stuColumnId) {
        startWithArgs(stuColumnId, false);
    }

    public static void enter(int stuColumnId) {
        start(stuColumnId);
    }

    /**
     * Launches from whichever activity is current. Passing needShowInfo as true makes the fragment
     * open in preview mode.
     */
    public static void startWithArgs(int stuColumnId, boolean needShowInfo) {
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(), ColumnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_INT_TYPE", stuColumnId);
        bundle.putBoolean("REQUEST_BOOLEAN_TYPE", needShowInfo);
        intent.putExtras(bundle);
        CurrentActivity.getInstance().getActivity().startActivity(intent);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        hideTitleBar();
        if (savedInstanceState == null) {
            contentFragment = new ColumnDetailFragment();
            // Passes the extras on unchanged, so the keys written in startWithArgs are the ones
            // the fragment reads.
            contentFragment.setArguments(getIntent().getExtras());
            addFragment(contentFragment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

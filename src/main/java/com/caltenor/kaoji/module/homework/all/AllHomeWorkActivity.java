/*
 * Hosts the homework container fragment full-screen, with no title bar and swipe-back turned off.
 * Callers start it from whichever activity ActivityRecordManager reports as current. They pass a
 * serialized FetchMyTaskResp and, optionally, a start-page type, and both are carried on into the
 * fragment's arguments.
 */
package com.caltenor.kaoji.module.homework.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.activity.TBaseTitleBarActivity2;
import com.caltenor.proto.TaskV2;
import com.google.protobuf.nano.MessageNano;

public class AllHomeWorkActivity extends TBaseTitleBarActivity2{
    @Override
    public void initTitleActivityView(Bundle savedInstanceState) {
        super.initTitleActivityView(savedInstanceState);
        hideTitleBar();
        setSwipeBackEnable(false);
    }

    @Override
    protected String getTitleString() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        AllHomeWorkContainerFragment fragment = new AllHomeWorkContainerFragment();
        Bundle bundle = new Bundle();
        // The bytes and the page type are copied from the intent into the fragment's arguments; a
        // missing type becomes 0, the first page.
        bundle.putByteArray("BYTE_ARRAY_DATA_KEY",getIntent().getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
        bundle.putInt("REQUEST_INT_TYPE",getIntent().getIntExtra("REQUEST_INT_TYPE",0));
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void enter(TaskV2.FetchMyTaskResp myTaskResp){
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(activity, AllHomeWorkActivity.class);
        // The response is serialized into the intent and the page type is left unset, so the first
        // page opens.
        intent.putExtra("BYTE_ARRAY_DATA_KEY",MessageNano.toByteArray(myTaskResp));
        activity.startActivity(intent);
    }

    public static void enter2All(TaskV2.FetchMyTaskResp myTaskResp){
        Activity activity = ActivityRecordManager.getInstance().getCurActivity();
        Intent intent = new Intent(activity, AllHomeWorkActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY",MessageNano.toByteArray(myTaskResp));
        // Type 1 makes the container open on its second page.
        intent.putExtra("REQUEST_INT_TYPE",1);
        activity.startActivity(intent);
    }
}

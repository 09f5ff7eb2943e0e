/*
 * Shows a list of test actions loaded from a test endpoint and dispatches the one the user taps.
 * initView attaches a TestActionAdapter to the ListView, points ApiFactory at a test host and
 * registers TestApiManager, then calls retTest(), whose success fills the adapter. Failures are
 * ignored, so the list stays empty, and a tapped row's action string goes to ActionDispatcher.
 */
package com.caltenor.kaoji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.manager.TestApiManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.TestAction;
import com.caltenor.kaoji.bean.TestActionContainer;
import com.caltenor.kaoji.ui.activity.testaction.TestActionAdapter;

public class TestRetCodeActivity extends TBaseActivity implements AdapterView
        .OnItemClickListener {
    @BindView(R.id.listview)
    ListView listview;
    private TestActionAdapter adapter;

    @Override
    public void initLayout() {
        layoutId = R.layout.activity_test_action;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        adapter = new TestActionAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // The factory is configured and built, and the manager registered, before retTest() is
        // called, so the request is made only after both steps.
        ApiFactory.getInstance().setHostUrl("http://api-test.example/").build(this);
        ApiFactory.getInstance().registerApiManager(TestApiManager.getInstance());
        TestApiManager.getInstance().retTest().setApiRequestCallback(new ApiCallback<TestActionContainer>() {
            @Override
            public void onSuccess(TestActionContainer data) {
                // Both the container and its item list are null-checked; if either is null the
                // adapter is left unchanged.
                if (data != null && data.getItems() != null) {
                    adapter.setActions(data.getItems());
                }
            }

            @Override
            public void onFailure(int errorCode, String errMsg) {

            }
        }).go();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the clicked list's own adapter; its action string is dispatched along
        // with this activity's hashCode, and a null item does nothing.
        TestAction action = (TestAction) parent.getAdapter().getItem(position);
        if (action != null) {
            ActionDispatcher.dispatchAction(action.getAction(), hashCode());
        }
    }
}

/*
 * Debug screen that lists test actions fetched from a test API and dispatches the tapped one.
 * initView binds the ListView, points ApiFactory at a fixed host and registers TestApiManager. It
 * then requests the action list and fills TestActionAdapter on success. A tap hands that item's
 * action string to ActionDispatcher.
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

public class TestActionActivity extends TBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listview;
    private TestActionAdapter adapter;

    @Override
    public void setContentLayout() {
        layoutId = R.layout.activity_test_action;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come before listview is used on the next lines, or the field is still null.
        ButterKnife.bind(this);
        adapter = new TestActionAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // The host and build step come first because the manager is registered on this factory and
        // checkAction is called right after.
        ApiFactory.getInstance().setHostUrl("https://api.example/").build(this);
        ApiFactory.getInstance().registerApiManager(TestApiManager.getInstance());
        TestApiManager.getInstance().checkAction().setApiRequestCallback(new ApiCallback<TestActionContainer>() {
            @Override
            public void onSuccess(TestActionContainer testActionContainer) {
                // A null container or item list leaves the adapter unchanged; failures below do
                // the same.
                if (testActionContainer == null || testActionContainer.getItems() == null) {
                    return;
                }
                adapter.setActions(testActionContainer.getItems());
            }

            @Override
            public void onFailure(int i, String s) {

            }
        }).go();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter behind the clicked list, cast to TestAction.
        TestAction action = (TestAction) parent.getAdapter().getItem(position);
        if (action != null) {
            // This activity's hashCode is passed along with the action string.
            ActionDispatcher.dispatchAction(action.getAction(), hashCode());
        }
    }
}

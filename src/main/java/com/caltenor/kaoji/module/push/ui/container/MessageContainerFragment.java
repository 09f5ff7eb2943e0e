package com.caltenor.kaoji.module.push.ui.container;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.module.push.ui.detail.MessageDetailActivity;

import java.util.List;

public class MessageContainerFragment extends TBasePtrListViewFragment<MessageContainerPresenter> implements MessageContainerView {
    private MessageContainerAdapter mMessageContainerAdapter;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalPushMessage2 msg = (LocalPushMessage2) parent.getAdapter().getItem(position);
        MessageDetailActivity.enter(msg.getLocalMessageType());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageContainerPresenter(getContext(), this);
    }

    @Override
    public void onStartRefreshing() {

    }

    @Override
    public void onLoadMoreBegin() {

    }

    private void init() {
        setLoadMoreEnabled(false);
        setPullToRefreshEnabled(false);

        mMessageContainerAdapter = new MessageContainerAdapter(getContext());
        setAdapter(mMessageContainerAdapter);
    }

    @Override
    public void onLoadMessages(List<LocalPushMessage2> list) {
        mMessageContainerAdapter.setDataList(false, list);
    }
}

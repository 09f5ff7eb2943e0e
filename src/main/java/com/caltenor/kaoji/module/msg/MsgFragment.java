/*
 * Paged, pull-to-refresh list of messages. setupListeners creates the presenter, and loadData and
 * onLoadMore then ask it for the first or the next page. The presenter sends each response back
 * through showMessages, which updates the page title, the service button and the load-more flag
 * before refreshing the adapter. Tapping a row dispatches that message's action against the
 * hosting activity.
 */
package com.caltenor.kaoji.module.msg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.MessageResp;
import com.caltenor.kaoji.module.msg.adapter.MsgAdapter;

import java.util.List;

public class MsgFragment extends TBasePtrListViewFragment<MsgPresenter> implements MsgView {
    private MsgAdapter adapter;

    private void setupListView() {
        setListSelector(R.color.translucent);
        // The transparent selector and cache hint keep each row's own rounded background from
        // being painted over.
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        setPullToRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setListDividerHeight(0);
        adapter = new MsgAdapter(getContext());
        setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The presenter ignores the tab argument and only advances its page index.
        presenter.loadNextPage(0);
    }

    @Override
    public void showMessages(MessageResp resp) {
        if (null == resp) return;
        setPageTitle(resp.getPageTitle());
        handleServiceBtn(resp.getServiceBtn());
        // The server's has-more flag decides whether scrolling to the end asks for another page.
        setLoadMoreEnabled(resp.isHasMore());
        List<MessageResp.Message> messages = resp.getList();
        // An empty first page leaves the adapter untouched and only stops the loading state. An
        // empty later page still goes to the adapter.
        if (presenter.getPageIndex() == 0 && (messages == null || messages.size() == 0)) {
            this.hideLoading();
        } else {
            // The flag is true for any page after the first, so the adapter can tell a follow-up
            // page from a fresh first page.
            adapter.setDataList(presenter.getPageIndex() != 0, messages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Drawable getEmptyIcon() {
        return DrawableCache.messageEmptyPic;
    }

    @Override
    public String getEmptyText() {
        return this.getString(R.string.TxtNoMessage);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void setupListeners() {
        // The presenter is created here, so loadData and onLoadMore must not run before
        // setupListeners.
        presenter = new MsgPresenter(getContext(), this);
    }

    @Override
    public void loadData() {
        presenter.refresh(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter, which accounts for any header rows in the
        // position. Positions that yield no message are skipped.
        MessageResp.Message message = (MessageResp.Message) parent.getAdapter().getItem(position);
        if (null != message) {
            ActionDispatcher.dispatchAction(message.getAction(), getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}

/*
 * Feeds account beans to a list view and shows each one as an AccountItemView, whose holder passes
 * the bean to bindData. Only view type 0 is ever reported, so every row gets an AccountItemView
 * from createView, wrapped by createHolder.
 */
package com.caltenor.kaoji.module.account.selectaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.afdl.adapter.BaseListViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AccountListBean;
import com.caltenor.kaoji.module.account.selectaccount.widget.AccountItemView;

public class AccountListAdapter extends BaseListAdapter<AccountListBean, AccountListAdapter.AccountItemHolder> {

    public AccountListAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int i, LayoutInflater layoutInflater, int viewType) {
        if (viewType == 0)
            return new AccountItemView(layoutInflater.getContext());
        return layoutInflater.inflate(R.layout.common_default_list_section_block, null);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they are not stable when items move.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void bindItem(AccountItemHolder holder, int i, AccountListBean item, int viewType) {
        // createHolder returns null for types other than 0, hence the check.
        if (holder != null)
            holder.bind(i, item);
    }

    @Override
    public AccountItemHolder createHolder(int i, View view, int viewType) {
        if (viewType == 0) return new AccountItemHolder(view);
        return null;
    }

    public static class AccountItemHolder extends BaseListViewHolder {
        private AccountItemView itemView;

        public AccountItemHolder(View itemView) {
            super(itemView);
            // The cast holds because createView returns an AccountItemView for type 0, the only
            // type in use.
            this.itemView = (AccountItemView) itemView;
        }

        /**
         * The position is not used; the row's content depends only on the bean.
         */
        public void bind(int position, AccountListBean item) {
            itemView.bindData(item);
        }
    }
}

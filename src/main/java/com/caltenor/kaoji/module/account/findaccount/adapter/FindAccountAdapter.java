/*
 * Feeds a list of account entries into an Android list widget, one row per entry showing a title,
 * a mobile number and a button label. The list is replaced whole through setAccounts, which
 * triggers a redraw. Rows are inflated once and then recycled, with their three text views cached
 * in a holder attached as the view's tag.
 */
package com.caltenor.kaoji.module.account.findaccount.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FindAccountBean;

import java.util.List;

public class FindAccountAdapter extends BaseAdapter {

    private Context context;
    private List<FindAccountBean.AccountBean> accounts;

    public FindAccountAdapter(Context context) {
        this.context = context;
    }

    public List<FindAccountBean.AccountBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<FindAccountBean.AccountBean> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before setAccounts is first called, reports zero rows, so the widget
        // draws nothing instead of calling into the list.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int i) {
        return accounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position, not the entry, when
        // the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no row is free for reuse, so one is inflated and its views are looked
        // up once; otherwise the cached holder skips repeated findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.account_list_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.numberView = (TextView) view.findViewById(R.id.tv_number);
            holder.btnView = (TextView) view.findViewById(R.id.tv_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FindAccountBean.AccountBean accountBean = accounts.get(i);
        holder.titleView.setText(accountBean.getItemTitle());
        holder.numberView.setText(accountBean.getItemMobile());
        holder.btnView.setText(accountBean.getItemBtnName());
        return view;
    }

    class ViewHolder {
        TextView titleView, numberView, btnView;
    }
}

/*
 * A recycler adapter that shows an account's cells, one title/value row per AccountListCell, using
 * the single adapter_account_cell layout for every position. Each holder gets its text views
 * through the binding and fills them in bindData.
 */
package com.caltenor.kaoji.module.account.selectaccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AccountListCell;
import com.caltenor.kaoji.module.help.wechathelper.util.WeChatImageLoader;

public class SelectAccountCellAdapter extends BaseRecyclerAdapter<AccountListCell> {
    public SelectAccountCellAdapter(Context context) {
        super(context, true);
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.adapter_account_cell};
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int i) {
        return new AccountCellHolder(view);
    }

    class AccountCellHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;


        public AccountCellHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int i) {
            AccountListCell item = getItem(i);
            tvTitle.setText(item.getTitle());
            // An empty color is skipped. A non-empty one must be a string Color.parseColor
            // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            if (!TextUtils.isEmpty(item.getTitleColor()))
                tvTitle.setTextColor(Color.parseColor(item.getTitleColor()));

            // The value is handed to WeChatImageLoader together with tvValue instead of being set
            // as plain text.
            WeChatImageLoader.getInstance().load(item.getValue(), tvValue);

            if (!TextUtils.isEmpty(item.getValueColor()))
                tvValue.setTextColor(Color.parseColor(item.getValueColor()));
        }
    }
}

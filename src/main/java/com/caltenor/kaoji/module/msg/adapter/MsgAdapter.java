/*
 * Adapter for the message list with a single row kind. Every row is a MsgItemView wrapped in a
 * MsgViewHolder, which passes each message to the view's bindMessage. getItemViewType always
 * answers 0, so only the type-0 branches of createView and createViewHolder are reached.
 */
package com.caltenor.kaoji.module.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.MessageResp;
import com.caltenor.kaoji.module.msg.view.MsgItemView;

public class MsgAdapter extends BaseRecyclerAdapter<MessageResp.Message, MsgAdapter.MsgViewHolder> {

    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, LayoutInflater inflater, int type) {
        switch (type) {
            case 0:
                return new MsgItemView(inflater.getContext());
            default:
                return inflater.inflate(R.layout.common_default_list_section_block, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list shifts.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, which here is only
        // 0.
        return 1;
    }

    @Override
    public void bindView(MsgViewHolder holder, int index, MessageResp.Message message, int type) {
        // createViewHolder returns null for types other than 0, so this guard skips binding for
        // them.
        if (null != holder) holder.bind(index, message);
    }

    @Override
    public MsgViewHolder createViewHolder(int index, View convertView, int type) {
        switch (type) {
            case 0:
                return new MsgViewHolder(convertView);
            default:
                return null;
        }
    }

    public static class MsgViewHolder extends BaseViewHolder {
        private MsgItemView itemView;

        public MsgViewHolder(View itemView) {
            super(itemView);
            // The cast holds because type 0 in createView always builds a MsgItemView.
            this.itemView = (MsgItemView) itemView;
        }

        /**
         * The index is not used. The row's look depends only on the message.
         */
        public void bind(int index, MessageResp.Message message) {
            itemView.bindMessage(message);
        }
    }
}

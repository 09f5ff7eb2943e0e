package com.caltenor.kaoji.module.push.ui.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.R;

public class MessageContainerAdapter extends CommonAdapter<LocalPushMessage2, MessageContainerAdapter.ViewHolder> {

    public MessageContainerAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(int position, LayoutInflater layoutInflater, int viewType) {
        return layoutInflater.inflate(R.layout.message_container_item, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, LocalPushMessage2 localPushMessage, int viewType) {
        viewHolder.show(localPushMessage);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    protected class ViewHolder extends CommonViewHolder {
        @BindView(R.id.indicator)
        ImageView mIndicator;
        @BindView(R.id.unReadLabel)
        TextView mUnReadLabel;
        @BindView(R.id.messageTypeTitle)
        TextView mMessageTypeTitle;
        @BindView(R.id.messageTitle)
        TextView mMessageTitle;
        @BindView(R.id.messageTime)
        TextView mMessageTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(LocalPushMessage2 localPushMessage2) {
            mUnReadLabel.setVisibility(View.GONE);
            switch (localPushMessage2.getMsgType()) {
                // task messages
                case 3:
                case 201:
                case 202:
                    mMessageTypeTitle.setText(R.string.TxtMessageTypeTask);
                    mIndicator.setImageResource(R.drawable.ic_xiaoxi_zuoye);
                    break;
                // music resource messages
                case 4:
                case 5:
                    mMessageTypeTitle.setText(R.string.TxtMessageTypeMusic);
                    mIndicator.setImageResource(R.drawable.ic_xiaoxi_yingyuegushi);
                    break;
                default:
                    mMessageTypeTitle.setText(R.string.TxtMessageTypeSystem);
                    mIndicator.setImageResource(R.drawable.ic_xiaoxi_xitong);
                    break;
            }

            if (localPushMessage2.getUnreadSize() > 0) {
                mUnReadLabel.setText("" + localPushMessage2.getUnreadSize());
                mUnReadLabel.setVisibility(View.VISIBLE);
            }
            mMessageTitle.setText(localPushMessage2.getMessageContent());
            if (localPushMessage2.getTimeStamp() > 0) {
                mMessageTime.setText(CommonTimeFormater.getMessageTime((int) (localPushMessage2.getTimeStamp() / 1000)));
            } else {
                mMessageTime.setText("");
            }

        }
    }
}

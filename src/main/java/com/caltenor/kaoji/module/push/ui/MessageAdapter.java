/*
 * Adapter that turns stored push messages into rows of the message list. Each row's holder fills
 * in a time stamp, HTML content and a title looked up by message type. It then decides whether the
 * row's action button shows and what it says. A tap on that button passes the row's message, kept
 * in the button's tag, to the MessageActionClickListener given at construction.
 */
package com.caltenor.kaoji.module.push.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageAdapter extends CommonAdapter<LocalPushMessage2, MessageAdapter.MessageViewHolder> {
    // message type -> title shown for it
    private static final Map<Integer, String> TITLE_MAP = new HashMap<Integer, String>() {
        {
            put(201, "布置作业");
            put(3, "作业批改结果");
            put(202, "作业即将过期");
            put(2, "排行榜奖励领取");
            put(203, "练琴提醒");
            put(4, "课程更新");
            put(5, "留言设为精选");
        }
    };
    private MessageActionClickListener mMessageActionClickListener;

    public MessageAdapter(Context context, MessageActionClickListener listener) {
        super(context);
        mMessageActionClickListener = listener;
    }

    @Override
    public View onCreateView(int viewType, LayoutInflater layoutInflater, int parent) {
        return layoutInflater.inflate(R.layout.message_item2, null);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(int viewType, View convertView, int parent) {
        return new MessageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position, LocalPushMessage2 item, int viewType) {
        holder.show(item);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    protected class MessageViewHolder extends CommonViewHolder {
        @BindView(R.id.timeStamp)
        TextView mTimeStamp;
        @BindView(R.id.msgTitle)
        TextView mMsgTitle;
        @BindView(R.id.msgContent)
        TextView mMsgContent;
        @BindView(R.id.divide)
        View mDivide;
        @BindView(R.id.viewBtn)
        TextView mViewBtn;

        @OnClick(R.id.viewBtn)
        public void onClick() {
            // With no listener the tap is dropped; the tag is set only for rows whose message type
            // is 2, which are also the only rows show() makes clickable.
            if (mMessageActionClickListener != null) {
                mMessageActionClickListener.onMessageClicked((LocalPushMessage2) mViewBtn.getTag());
            }
        }

        MessageViewHolder(View view) {
            super(view);
        }

        public void show(LocalPushMessage2 data) {
            // The stored stamp is divided by 1000 and narrowed to int before formatting, e.g.
            // 90000 becomes 90.
            mTimeStamp.setText(CommonTimeFormater.getMessageTime((int) (data.getTimeStamp() / 1000)));
            TextViewUtils.setHtml(mMsgContent, data.getMessage().message);
            String title = TITLE_MAP.get(data.getMsgType());
            if (TextUtils.isEmpty(title)) {
                title = "温馨提醒";
            }
            mMsgTitle.setText(title);
            // Holders are reused across rows, so clickability is reset here before this row's own
            // state is applied.
            mViewBtn.setClickable(false);
            if (!TextUtils.isEmpty(data.getMessage().param)) {
                mViewBtn.setVisibility(View.VISIBLE);
                mDivide.setVisibility(View.VISIBLE);
                // Only type 2 gets a working button: its enabled state and text follow canClick,
                // so once canClick is false the button shows the taken text and ignores taps.
                if (data.getMessage().type == 2) {
                    mViewBtn.setClickable(true);
                    mViewBtn.setTag(data);
                    mViewBtn.setVisibility(View.VISIBLE);
                    mViewBtn.setEnabled(data.getCanClick());
                    if (data.getCanClick()) {
                        mViewBtn.setText(R.string.TxtTakeReward);
                    } else {
                        mViewBtn.setText(R.string.TxtRewardTook);
                    }
                } else {
                    // Other types with a param only get a details label; the button stays
                    // unclickable, and the row's item click handles navigation.
                    mViewBtn.setText("查看详情   >");
                }
            } else {
                // With no param there is nothing to act on, so the button and its divider are
                // removed from the layout.
                mViewBtn.setVisibility(View.GONE);
                mDivide.setVisibility(View.GONE);
            }
        }
    }
}

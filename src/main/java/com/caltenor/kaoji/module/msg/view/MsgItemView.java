/*
 * A message row that inflates its layout into itself, binds its children, and draws a message.
 * Text and colours come from the server: each field is applied only when it is non-empty. Because
 * list rows are reused, an empty field keeps whatever value the previous message set there. The
 * unread dot is the only part that bindMessage sets every time.
 */
package com.caltenor.kaoji.module.msg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.MessageResp;

public class MsgItemView extends RelativeLayout {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_unread)
    ImageView mIvUnread;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    public MsgItemView(Context context) {
        this(context, null);
    }

    public MsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the layout's views become children here, so the bind that follows
        // can find them by id.
        inflate(context, R.layout.adapter_message_item, this);
        ButterKnife.bind(this);
    }

    public void bindMessage(MessageResp.Message message) {
        if (!TextUtils.isEmpty(message.getBgColor())) {
            GradientDrawable background = new GradientDrawable();
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on any other string.
            background.setColor(Color.parseColor(message.getBgColor()));
            // The radius is in raw pixels, not dp.
            background.setCornerRadius(20);
            constraintlayout.setBackground(background);
        }
        if (!TextUtils.isEmpty(message.getCreatetime())) mTvTime.setText(message.getCreatetime());
        if (!TextUtils.isEmpty(message.getTimeColor())) {
            mTvTime.setTextColor(Color.parseColor(message.getTimeColor()));
        }
        if (!TextUtils.isEmpty(message.getTitle())) mTvTitle.setText(message.getTitle());
        if (!TextUtils.isEmpty(message.getTitleColor())) {
            mTvTitle.setTextColor(Color.parseColor(message.getTitleColor()));
        }
        if (!TextUtils.isEmpty(message.getContent())) mTvContent.setText(message.getContent());
        if (!TextUtils.isEmpty(message.getContentColor()))
            mTvContent.setTextColor(Color.parseColor(message.getContentColor()));

        // Only 0 shows the dot. Any other value hides it, for example 1 hides it.
        mIvUnread.setVisibility(message.getReaded() == 0 ? View.VISIBLE : View.GONE);
    }
}

package com.caltenor.kaoji.module.push.ui.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Message;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class MessageDetailFragment extends TBaseFragment {

    @BindView(R.id.senderAvatar)
    CircleImageView mSenderAvatar;
    @BindView(R.id.senderName)
    TextView mSenderName;
    @BindView(R.id.senderYmd)
    TextView mSenderYmd;
    @BindView(R.id.senderHm)
    TextView mSenderHm;
    @BindView(R.id.messageContent)
    TextView mMessageContent;

    long msgTime;
    Message.PushMessage mMessage;

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_message_detail;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        try {
            parseMessage();
            showMessage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initPresenter() {

    }

    private void parseMessage() throws IOException {
        Bundle bundle = getArguments();
        mMessage = Message.PushMessage.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
        msgTime = bundle.getLong("REQUEST_INT_TYPE");
    }

    private void showMessage() {
        mSenderYmd.setText(CommonTimeFormater.formatSliceYmd(msgTime / 1000));
        mSenderHm.setText(CommonTimeFormater.formatHm(msgTime / 1000));
        mSenderName.setText(mMessage.info.userName);
        MImageDisplayer.getInstance().displayAvatar(mMessage.info.avatar, mSenderAvatar);
        TextViewUtils.setHtml(mMessageContent, mMessage.message);
        if (mMessage.type == 1) {
            mMessageContent.setBackgroundResource(R.drawable.bg_new_pt);
        }
    }
}

package com.caltenor.kaoji.module.push.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.db.bean.LocalPushMessage;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.push.ui.MessageFragment;
import com.google.protobuf.nano.MessageNano;

public class MessageDetailActivity extends TBaseTitleBarActivity {

    @Override
    public void initContent(Bundle bundle) {
        setTitle2(R.string.TxtMessageDetail);
        if (bundle == null) {
            MessageFragment fragment = new MessageFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(fragment);
        }

    }


    public static void enter(LocalPushMessage localPushMessage) {
        Activity activity = CurrentActivity.getInstance().getActivity();
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("BYTE_ARRAY_DATA_KEY", MessageNano.toByteArray(localPushMessage.getMessage()));
        intent.putExtra("REQUEST_INT_TYPE", localPushMessage.getTimeStamp());
        intent.putExtra("REQUEST_STRING_TYPE", localPushMessage.getMsgId());
        activity.startActivity(intent);
    }

    public static void enter(int msgType) {
        Bundle bundle = new Bundle();
        Activity activity = CurrentActivity.getInstance().getActivity();
        Intent intent = new Intent(activity, com.caltenor.kaoji.module.push.ui.detail.MessageDetailActivity.class);
        bundle.putInt("REQUEST_INT_TYPE", msgType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

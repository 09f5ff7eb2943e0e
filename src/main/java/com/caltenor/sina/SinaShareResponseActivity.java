/*
 * Activity that hosts one Weibo share. invokeShare2Weibo starts it with the ShareData as a
 * serializable extra, and onCreate passes that data to SinaManager.share. When Weibo returns
 * through onNewIntent, the manager's shareHandler parses the reply and calls onResponse.
 * onResponse reports success, failure or cancel to SnsManager and then closes the activity.
 */
package com.caltenor.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.constant.WBConstants;

public class SinaShareResponseActivity extends Activity implements IWeiboHandler.Response {
    private static final String SHARE_DATA_KEY = "SHARE_DATA";
    private ShareData mShareData;

    public static void invokeShare2Weibo(Context context, ShareData shareData) {
        Intent i = new Intent(context, SinaShareResponseActivity.class);
        i.putExtra(SHARE_DATA_KEY, shareData);
        // Android requires this flag when the context passed in is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShareData = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareData = (ShareData) getIntent().getSerializableExtra(SHARE_DATA_KEY);
        SinaManager.getInstance().share(this, mShareData);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If reset has already cleared the handler, the reply is dropped and finish is never
        // reached.
        if (SinaManager.getInstance().getShareHandler() != null)
            SinaManager.getInstance().getShareHandler().handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        if (baseResponse.errCode == WBConstants.ErrorCode.ERR_OK) {
            //分享成功
            SnsManager.getInstance().onShareSuccess(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType());
        } else if (baseResponse.errCode == WBConstants.ErrorCode.ERR_FAIL) {
            SnsManager.getInstance().onShareFailed(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType(), baseResponse.errCode, baseResponse.errMsg);
        } else {
            SnsManager.getInstance().onShareCancel(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType());
        }
        finish();
    }
}

// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), written from the project's calls only.
// The Weibo app is not on this machine: a share request is answered as the SDK answers when the
// user backs out of the missing-app prompt, with ERR_CANCEL, given to the requesting activity if
// it is an IWeiboHandler.Response.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
    static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    static final String EXTRA_ERRSTR = "_weibo_resp_errstr";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api();
    }

    private static final class Api implements IWeiboShareAPI {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean sendRequest(final Activity activity, BaseRequest request) {
            final Intent answer = new Intent()
                    .putExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_CANCEL)
                    .putExtra(EXTRA_ERRSTR, "Weibo app is not installed")
                    .putExtra(EXTRA_TRANSACTION, request == null ? null : request.transaction);
            if (activity instanceof IWeiboHandler.Response) {
                handler.post(() -> handleWeiboResponse(answer, (IWeiboHandler.Response) activity));
            }
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERRCODE)) return false;
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
            response.errMsg = intent.getStringExtra(EXTRA_ERRSTR);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}

package com.caltenor.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Base of the wxapi activities WeChat answers to. A sign-in result goes to SnsManager's pending
 * login (the code in onLoginCode, a failure in onLoginFailure, a cancel in onLoginCancel), a share
 * result to its pending share, and a pay result to WechatManager. The activity closes after each
 * answer.
 */
public class WXHandlerActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        IWXAPI api = WechatManager.getInstance().createInstance(this);
        // Before WechatManager is set up, or for an intent that is not from WeChat, there is
        // nothing to read.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        SnsType wechat = SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType();
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    SnsManager.getInstance().onLoginCode(wechat, ((SendAuth.Resp) resp).code);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    SnsManager.getInstance().onLoginCancel(wechat);
                } else {
                    SnsManager.getInstance().onLoginFailure(wechat, resp.errStr, resp.errCode);
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    SnsManager.getInstance().onShareSuccess(wechat);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    SnsManager.getInstance().onShareCancel(wechat);
                } else {
                    SnsManager.getInstance().onShareFailed(wechat, resp.errCode, resp.errStr);
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                WechatManager.getInstance().onPayResponse((PayResp) resp);
                break;
            default:
                break;
        }
        finish();
    }
}

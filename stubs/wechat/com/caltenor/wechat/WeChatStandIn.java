// Stand-in for the WeChat app, which this machine does not have. When no WeChat app can take a
// request, WechatManager hands it here instead of to the SDK, and the answer comes back to this
// app's wxapi activity through the served SDK's own message channel, as WeChat sends it: sign-in
// ends with an auth code (the same one for this install, so the stand-in server sees the same
// WeChat user each time), a payment ends as one the user backs out of (nothing is ever paid), and
// a share ends as sent.
package com.caltenor.wechat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

final class WeChatStandIn {
    private static final String PREFS = "wechat_standin";

    private WeChatStandIn() {
    }

    /** True when no WeChat app is there to take a request (its entry screen does not resolve). */
    static boolean isWeChatAbsent(Context context) {
        Intent entry = new Intent().setClassName(MMessageActV2.MM_ENTRY_PACKAGE_NAME, MMessageActV2.MM_MSG_ENTRY_CLASS_NAME);
        return context.getPackageManager().resolveActivity(entry, 0) == null;
    }

    /** The user signs in: an auth code for this install's WeChat user. */
    static void answer(Context context, String appId, SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = userCode(context);
        deliver(context, appId, resp, MMessageActV2.DEFAULT_ENTRY_CLASS_NAME);
    }

    /** The user backs out of the payment. */
    static void answer(Context context, String appId, PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        deliver(context, appId, resp, ".wxapi.WXPayEntryActivity");
    }

    /** The message is sent. */
    static void answer(Context context, String appId, SendMessageToWX.Req req) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        deliver(context, appId, resp, MMessageActV2.DEFAULT_ENTRY_CLASS_NAME);
    }

    private static String userCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String user = prefs.getString("user", null);
        if (user == null) {
            user = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user", user).apply();
        }
        return user;
    }

    private static void deliver(Context context, String appId, BaseResp resp, String entryClass) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + entryClass;
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        MMessageActV2.send(context, args);
    }
}

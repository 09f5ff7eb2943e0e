/*
 * Subclass adding no members; behaviour comes entirely from WXHandlerActivity.
 */
package com.caltenor.kaoji.wxapi;

import com.caltenor.wechat.WXHandlerActivity;

public class WXPayEntryActivity extends WXHandlerActivity {

}

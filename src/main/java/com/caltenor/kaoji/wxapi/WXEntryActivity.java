/*
 * Declares no members; all behaviour is inherited from WXHandlerActivity.
 */
package com.caltenor.kaoji.wxapi;

import com.caltenor.wechat.WXHandlerActivity;

public class WXEntryActivity extends WXHandlerActivity {
}

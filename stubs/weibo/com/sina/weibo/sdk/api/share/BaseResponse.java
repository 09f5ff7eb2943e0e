// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), written from the project's calls only.
package com.sina.weibo.sdk.api.share;

/** The Weibo app's answer to a request: WBConstants.ErrorCode and a message. */
public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}

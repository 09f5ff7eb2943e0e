// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), written from the project's calls only.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}

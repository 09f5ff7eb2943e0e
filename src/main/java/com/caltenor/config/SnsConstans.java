/*
 * Groups the app keys, redirect address and permission scopes used when talking to Weibo, QQ and
 * WeChat, as interface fields that are implicitly public, static and final.
 */
package com.caltenor.config;

public interface SnsConstans {
    String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    String REDIRECT_URL_SINA = "https://api.weibo.com/oauth2/default.html";
    // 微博的
    String SCOPE_SINA = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    /**
     * WeChat takes both an app id and a secret, unlike the single key given for Weibo and QQ.
     */
    String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * QQ
     */
    String QQ_SCOPE = "all";
}

/*
 * Callback through which a message row's action button passes that row's message to a handler.
 */
package com.caltenor.kaoji.module.push.ui;

import com.caltenor.db.bean.LocalPushMessage2;

public interface MessageActionClickListener {
    void onMessageClicked(LocalPushMessage2 message);
}

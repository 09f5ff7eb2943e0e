/*
 * Callbacks a message list receives from MessagePresenter: a single new message, a loaded batch,
 * and a change in one message's button state.
 */
package com.caltenor.kaoji.module.push.ui;

import com.caltenor.afdl.mvp.ptr.BasePtrView;
import com.caltenor.db.bean.LocalPushMessage2;

import java.util.List;

public interface PushMessageView extends BasePtrView {
    void onNewMessageReceived(LocalPushMessage2 data);
    void onMessageLoad(List<LocalPushMessage2> data);
    void onMessageClickStateChanged(String id, boolean state);
}

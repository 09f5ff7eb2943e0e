/*
 * Callback through which the presenter hands a message-page response to the screen.
 */
package com.caltenor.kaoji.module.msg;

import com.caltenor.afdl.view.ext.ContentView;
import com.caltenor.kaoji.bean.MessageResp;

public interface MsgView extends ContentView {

    void showMessages(MessageResp resp);

}

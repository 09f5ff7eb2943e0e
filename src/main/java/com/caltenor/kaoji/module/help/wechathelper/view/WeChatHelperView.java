/*
 * Gives the presenter the screen's six widgets, which it fills from the API response and wires for
 * clicks.
 */
package com.caltenor.kaoji.module.help.wechathelper.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface WeChatHelperView extends BaseView {

    ImageView getSucker();

    TextView getHint();

    TextView getTitle();

    ImageView getCloseButton();

    TextView getDesc();

    TextView getBindButton();
}

/*
 * Lets the binding presenter reach the screen's title, description, right-hand and bind text
 * views.
 */
package com.caltenor.kaoji.module.account.bindwechat.view;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface BindWeChatView extends BaseView {
    TextView getTitle();

    TextView getRightView();

    TextView getDescView();

    TextView getBindButton();
}

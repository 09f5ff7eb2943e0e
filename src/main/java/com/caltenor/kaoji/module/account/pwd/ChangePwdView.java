/*
 * Callback the change-password presenter uses once the server accepts the change.
 */
package com.caltenor.kaoji.module.account.pwd;

import com.caltenor.afdl.view.BaseView;

public interface ChangePwdView extends BaseView {

    void onChangePwdSuccess();
}

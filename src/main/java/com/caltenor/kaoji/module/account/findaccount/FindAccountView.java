/*
 * Lets FindAccountPresenter hand the server's account lookup result to the screen.
 */
package com.caltenor.kaoji.module.account.findaccount;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.FindAccountBean;

public interface FindAccountView extends BaseView {
    void showAccounts(FindAccountBean findAccountBean);
}

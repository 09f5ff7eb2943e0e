/*
 * View contract whose onResetSuccess is called only after a successful password change.
 */
package com.caltenor.kaoji.module.account.pwd;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface PwdView extends BaseView{
    void onResetSuccess();
}

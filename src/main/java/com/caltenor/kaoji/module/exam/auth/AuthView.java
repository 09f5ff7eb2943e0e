/*
 * Declares the view type AuthPresenter drives, with no methods beyond BaseView.
 */
package com.caltenor.kaoji.module.exam.auth;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface AuthView extends BaseView {

}

/*
 * Declares the page operations IdCardAuthPresenter drives: host fragment access, loading
 * cancelability, the bottom button's visibility, state, color and label, image picking and submit
 * success.
 */
package com.caltenor.kaoji.module.exam.auth2;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface IdCardAuthView extends BaseView {

	public abstract TBaseFragment getFragment();

	public abstract void setLoadingCancelable(boolean cancelable);

	public abstract void showButton1();

	public abstract void pickImage();

	public abstract void setButtonEnabled(boolean enable);

	public abstract void setButtonColorRes(int resId);

	public abstract void setButtonColor(String colorString);

	/**
	 * Also used by the presenter for button 2's label.
	 */
	public abstract void setBtn1Text(String btn1Name);

	/**
	 * 提交信息成功
	 */
	public abstract void onSubmitSuccess();

	public abstract void hideButton1();
}

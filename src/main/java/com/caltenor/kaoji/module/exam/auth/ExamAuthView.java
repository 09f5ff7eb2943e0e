/*
 * Screen contract for the verification form: fragment access, a loading cancel switch, the shared
 * action button's state, color and label, first-button visibility and a submit-success callback.
 */
package com.caltenor.kaoji.module.exam.auth;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface ExamAuthView extends BaseView {
    TBaseFragment getFragment();
    void setLoadingCancelable(boolean cancelable);
    void setButtonColor(String color);
    void setButtonColorRes(int res);
    void setButtonEnabled(boolean enabled);
    void pickImage();
    void showBtn1();
    void hideBtn1();
    void setBtn1Text(String text);

    //提交成功了
    void onSubmitSuccess();
}

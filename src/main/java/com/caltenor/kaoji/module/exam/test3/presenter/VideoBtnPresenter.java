/*
 * Binds one VideoBtnBean to a button view: its name, an optional icon and the action stored as the
 * button's tag. A click sends that action to ActionDispatcher, keyed by the current activity's
 * hashCode for showvideo actions and by the parent presenter's hashCode for all other actions.
 */
package com.caltenor.kaoji.module.exam.test3.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.action.ActionDispatcher;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test3.view.CommonExamTestVideoBtnView;

public class VideoBtnPresenter extends BaseSignPresenter<CommonExamTestVideoBtnView, VideoBtnBean, BasePresenter> {

    public VideoBtnPresenter(Context context, BasePresenter presenter, CommonExamTestVideoBtnView commonExamTestVideoBtnView) {
        super(context, presenter, commonExamTestVideoBtnView);
    }

    @Override
    protected void initView(CommonExamTestVideoBtnView view) {
        // A fresh empty bean gives the presenter a non-null data before bindData runs.
        data = new VideoBtnBean();
        this.view.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBean actionBean = (ActionBean) v.getTag();
                Object object = null;
                // Showvideo actions need the current activity; if there is none, the click is
                // dropped.
                if (actionBean != null && "showvideo".equals(actionBean.getType())) {
                    object = CurrentActivity.getInstance().getActivity();
                    if (object == null) {
                        return;
                    }
                } else {
                    object = presenter;
                }
                ActionDispatcher.dispatchAction(actionBean, object.hashCode());
            }
        });
    }

    @Override
    public void bindData(VideoBtnBean videoBtnBean) {
        super.bindData(videoBtnBean);

        if (videoBtnBean == null) {
            return;
        }

        view.btnText.setText(videoBtnBean.getBtnName());
        if (!TextUtils.isEmpty(videoBtnBean.getImg())) {
            ImageLoader.loadDefault(view.ivIcon, videoBtnBean.getImg());
        }
        // The click handler reads this tag, so a bean without an action dispatches null.
        view.btn.setTag(videoBtnBean.getAction());
    }

    @Override
    public boolean isValid() {
        return false;
    }
}

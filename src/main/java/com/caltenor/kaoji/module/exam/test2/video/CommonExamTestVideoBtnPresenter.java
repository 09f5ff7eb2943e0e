/*
 * Binds one video button by showing its name and optional icon and storing its action as the
 * button's tag. A click dispatches that tag through ActionDispatcher, keyed by the parent
 * presenter.
 */
package com.caltenor.kaoji.module.exam.test2.video;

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
import com.caltenor.kaoji.module.exam.test2.view.CommonExamTestVideoBtnView;

public class CommonExamTestVideoBtnPresenter extends BaseSignPresenter<CommonExamTestVideoBtnView, VideoBtnBean, BasePresenter> {

    public CommonExamTestVideoBtnPresenter(Context context, BasePresenter presenter, CommonExamTestVideoBtnView itemView) {
        super(context, presenter, itemView);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void initView(CommonExamTestVideoBtnView itemView) {
        // Starts empty so the presenter holds a bean before bindData runs.
        data = new VideoBtnBean();

        view.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBean actionBean = (ActionBean) v.getTag();
                Object target = presenter;
                // showvideo actions are keyed by the current activity instead of the parent, and
                // the click is dropped when there is no activity.
                if (actionBean != null && "showvideo".equals(actionBean.getType())) {
                    target = CurrentActivity.getInstance().getActivity();
                    if (target == null) return;
                }
                ActionDispatcher.dispatchAction(actionBean, target.hashCode());
            }
        });
    }

    @Override
    public void bindData(VideoBtnBean data) {
        super.bindData(data);
        if (data == null) return;
        view.btnText.setText(data.getBtnName());
        // The icon is loaded only for a non-empty URL.
        if (!TextUtils.isEmpty(data.getImg())) {
            ImageLoader.loadDefault(view.ivIcon, data.getImg());
        }
        // The click handler reads the action from this tag at click time.
        view.btn.setTag(data.getAction());
    }
}

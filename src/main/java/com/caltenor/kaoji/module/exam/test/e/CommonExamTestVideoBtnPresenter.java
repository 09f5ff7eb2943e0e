/*
 * Shows one video button's name and icon from a VideoBtnBean and dispatches the button's action on
 * tap. setData stores the action as the button view's tag and the click listener reads it back, so
 * setData must run before a tap sends a non-null action. showvideo actions are keyed to the
 * current Activity's hashCode, and all others to the parent presenter's.
 */
package com.caltenor.kaoji.module.exam.test.e;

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
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestVideoBtnView;

public class CommonExamTestVideoBtnPresenter extends BaseSignPresenter<CommonExamTestVideoBtnView, VideoBtnBean, BasePresenter> {
    public CommonExamTestVideoBtnPresenter(Context context, BasePresenter presenter, CommonExamTestVideoBtnView commonExamTestVideoBtnView) {
        super(context, presenter, commonExamTestVideoBtnView);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void initView(final CommonExamTestVideoBtnView view) {
        data = new VideoBtnBean();
        this.view.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionBean tag = (ActionBean) view.getTag();
                Object target;
                // A showvideo tap with no current Activity is dropped rather than sent to the
                // presenter.
                if (tag != null && "showvideo".equals(tag.getType())) {
                    target = CurrentActivity.getInstance().getActivity();
                    if (target == null) {
                        return;
                    }
                } else {
                    target = CommonExamTestVideoBtnPresenter.this.presenter;
                }
                ActionDispatcher.dispatchAction(
                        tag,
                        target.hashCode());
            }
        });
    }

    @Override
    public void setData(VideoBtnBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        view.btnText.setText(data.getBtnName());
        // An empty image URL leaves whatever icon the view already shows.
        if (!TextUtils.isEmpty(data.getImg())) {
            ImageLoader.loadDefault(view.ivIcon, data.getImg());
        }
        view.btn.setTag(data.getAction());
    }
}

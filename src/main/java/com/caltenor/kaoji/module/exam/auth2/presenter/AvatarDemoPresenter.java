/*
 * Shows the sample avatar card. bindData copies the title, title colour and demo image URL into
 * its own bean and applies each one to the view only when it is non-empty, so a blank field keeps
 * whatever the layout already showed. The card takes no user input, so isValid always returns true
 * and never blocks the container's combined check.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthAvatarDemoView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarDemoPresenter extends BaseSignPresenter<AuthAvatarDemoView, IdCardAvatarImgDemoInfoBean, IdCardAuthPresenter> {

    public AvatarDemoPresenter(Context context, IdCardAuthPresenter presenter, AuthAvatarDemoView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        // Always valid, so AvatarContainerPresenter's result depends only on the upload card.
        return true;
    }

    @Override
    protected void initView(AuthAvatarDemoView view) {
        data = new IdCardAvatarImgDemoInfoBean();
    }

    @Override
    public void bindData(IdCardAvatarImgDemoInfoBean data) {
        super.bindData(data);

        this.data.setTitle(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle())) {
            view.tv_demo_title.setText(data.getTitle());
        }

        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // trim runs before parsing, so " #FF0000 " still gives red; a string Color.parseColor
            // cannot read throws IllegalArgumentException.
            view.tv_demo_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setDemoImg(data.getDemoImg());
        if (!TextUtils.isEmpty(data.getDemoImg())) {
            ImageLoader.loadDefault(view.iv_demo, data.getDemoImg());
        }
        view.refresh();
    }


}

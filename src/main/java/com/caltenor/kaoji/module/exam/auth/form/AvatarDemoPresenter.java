/*
 * Fills the sample photo section from its config and then shows it. The title text, the title
 * color and the sample image are each applied only when non-empty. It holds no user input, so it
 * always counts as valid.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthAvatarDemoView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarDemoPresenter extends BaseSignPresenter<AuthAvatarDemoView, IdCardAvatarImgDemoInfoBean, ExamAuthPresenter> {
    public AvatarDemoPresenter(Context context, ExamAuthPresenter examAuthPresenter, AuthAvatarDemoView view) {
        super(context, examAuthPresenter, view);
    }

    @Override
    protected void initView(AuthAvatarDemoView view) {
        this.data = new IdCardAvatarImgDemoInfoBean();
    }

    @Override
    public void bindData(IdCardAvatarImgDemoInfoBean info) {
        // info must be non-null, since its getters are called directly below.
        super.bindData(info);
        // Each field is copied into data even when empty, but the view changes only for non-empty
        // values, so empty config keeps the layout's defaults.
        this.data.setTitle(info.getTitle());
        if (!TextUtils.isEmpty(info.getTitle())) {
            this.view.tv_demo_title.setText(info.getTitle());
        }
        this.data.setTitleColor(info.getTitleColor());
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            this.view.tv_demo_title.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
        this.data.setDemoImg(info.getDemoImg());
        if (!TextUtils.isEmpty(info.getDemoImg())) {
            ImageLoader.loadDefault(this.view.iv_demo, info.getDemoImg());
        }

        this.view.show();

    }

    @Override
    public boolean isValid() {
        return true;
    }
}

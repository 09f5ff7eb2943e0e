/*
 * Builds one section of the exam authentication form: it sets the section title and tip from an
 * IdInfoBean, then turns each of its items into a child row presenter whose view is added to the
 * container. Child presenters are given the shared ExamAuthPresenter, so they write their values
 * into its submit data and refresh its button state themselves. This presenter keeps the children
 * only so that isValid can ask each of them in turn.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthIdInfoView;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

import java.util.ArrayList;
import java.util.List;

public class IdInfoPresenter extends BaseSignPresenter<AuthIdInfoView, AuthTextInfo.IdInfoBean, ExamAuthPresenter> {

    /**
     * Row presenters created by the most recent addItemViews call. Only these rows are checked by
     * isValid. Rows of an unknown type are never added here.
     */
    private List<BaseSignPresenter> itemPresenters = new ArrayList<>();

    public IdInfoPresenter(Context context, ExamAuthPresenter presenter, AuthIdInfoView view) {
        super(context, presenter, view);
    }

    /**
     * 初始化信息列表布局
     */
    private void addItemViews(AuthTextInfo.IdInfoBean data) {
        // A null item list returns before anything is cleared, so any rows and presenters from an
        // earlier binding stay in place and still count towards isValid.
        if (data.getItem() == null) {
            return;
        }
        view.container.removeAllViews();
        itemPresenters.clear();
        for (AuthTextInfo.IdInfoBean.ItemBean bean : data.getItem()) {
            BaseSignPresenter presenter;
            // Both "selector" and "time" items use the same selector row. SelectorItemPresenter
            // then picks a date picker or an option picker from the item's type when the row is
            // tapped.
            if ("selector".equals(bean.getType()) || "time".equals(bean.getType())) {
                CommonSelectorView commonSelectorView = new CommonSelectorView(View.inflate(getContext(), R.layout.common_selector_item, null));
                SelectorItemPresenter selectorItemPresenter = new SelectorItemPresenter(getContext(), this.presenter, commonSelectorView);
                presenter = selectorItemPresenter;
                view.container.addView(presenter.getView().getView());
                //绑定数据
                selectorItemPresenter.bindData(bean);
            } else if ("input".equals(bean.getType())) {
                CommonInputView commonInputView = new CommonInputView(View.inflate(getContext(), R.layout.common_input_item, null));
                InputItemPresenter inputItemPresenter = new InputItemPresenter(getContext(), this.presenter, commonInputView);
                presenter = inputItemPresenter;
                view.container.addView(presenter.getView().getView());
                //绑定数据
                inputItemPresenter.bindData(bean);
            } else {
                // Items of any other type get no view and no presenter, so they are skipped
                // entirely.
                continue;
            }
            itemPresenters.add(presenter);
        }
    }

    @Override
    protected void initView(AuthIdInfoView view) {
        data = new AuthTextInfo.IdInfoBean();
    }

    @Override
    public void bindData(AuthTextInfo.IdInfoBean data) {
        super.bindData(data);
        if (data == null) {
            return;
        }
        this.data.setTitle(data.getTitle());
        // An empty title clears the text view, so a title from an earlier binding is not left
        // showing.
        if (!TextUtils.isEmpty(data.getTitle())) {
            view.tv_base_info_title.setText(data.getTitle());
        } else {
            view.tv_base_info_title.setText("");
        }
        this.data.setTitleColor(data.getTitleColor());
        // The colour is applied only when one is given, so an earlier colour stays in place
        // otherwise. Color.parseColor throws IllegalArgumentException on a string it cannot parse,
        // such as "red1".
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            view.tv_base_info_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }
        this.data.setHint(data.getHint());
        if (!TextUtils.isEmpty(data.getHint())) {
            view.tv_base_info_tip.setText(data.getHint());
        } else {
            view.tv_base_info_tip.setText("");
        }
        if (!TextUtils.isEmpty(data.getHintColor())) {
            view.tv_base_info_tip.setTextColor(Color.parseColor(data.getHintColor().trim()));
        }
        addItemViews(data);
        view.refresh();
    }

    @Override
    public boolean isValid() {
        // The section is valid only if every row is valid. With no rows, for example when every
        // item had an unknown type, it is valid.
        for (BaseSignPresenter itemPresenter : itemPresenters) {
            if (!itemPresenter.isValid()) {
                return false;
            }
        }
        return true;
    }
}

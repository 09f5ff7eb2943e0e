/*
 * Renders one titled section of the sign form and owns the field presenters inside it. setData
 * fills the title, tip and subtitle views, then creates an input or selector presenter for each
 * matching item, inflating its layout and appending its view to the container. Resets, extra data
 * and validity checks are passed to these children in order; the section is valid only if every
 * child is.
 */
package com.caltenor.kaoji.module.exam.sign2.write;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignExamWriteItem;
import com.caltenor.kaoji.module.exam.sign2.SignPresenter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SignExamItemPresenter extends BaseSignPresenter<SignExamWriteItem, ConfigsBean, SignPresenter> {

    /**
     * Holds the field presenters in item order; setData rebuilds the list.
     */
    private List<BaseSignPresenter> children = new ArrayList<BaseSignPresenter>();

    public SignExamItemPresenter(Context context, SignPresenter presenter, SignExamWriteItem view) {
        super(context, presenter, view);
    }


    @Override
    public void onParamChanged(String keyword) {
        // Every child gets every keyword, and each decides by its own key or child whether to act.
        for (BaseSignPresenter presenter : children) {
            presenter.onParamChanged(keyword);
        }
    }

    @Override
    public boolean isValid() {
        // Stops at the first invalid field; a section with no fields counts as valid.
        for (BaseSignPresenter presenter : children) {
            if (!presenter.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onExtraData(String keyword, JsonElement element) {
        for (BaseSignPresenter presenter : children) {
            presenter.onExtraData(keyword, element);
        }
    }

    @Override
    protected void initView(SignExamWriteItem view) {
        data = new ConfigsBean();
    }

    @Override
    public void setData(ConfigsBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        // Clearing views and children first keeps a repeated setData from duplicating fields.
        view.container.removeAllViews();
        children.clear();
        // Each header text is hidden when empty, and a color is applied only when one is given.
        if (TextUtils.isEmpty(data.getTitle())) {
            view.tvTitle.setVisibility(View.GONE);
        } else {
            view.tvTitle.setVisibility(View.VISIBLE);
            view.tvTitle.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            view.tvTitle.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }
        if (TextUtils.isEmpty(data.getHint())) {
            view.tvTip.setVisibility(View.GONE);
        } else {
            view.tvTip.setVisibility(View.VISIBLE);
            view.tvTip.setText(data.getHint());
        }
        if (!TextUtils.isEmpty(data.getHintColor())) {
            view.tvTip.setTextColor(Color.parseColor(data.getHintColor().trim()));
        }


        if (TextUtils.isEmpty(data.getSubTitle())) {
            view.tv_subtitle.setVisibility(View.GONE);
        } else {
            view.tv_subtitle.setVisibility(View.VISIBLE);
            view.tv_subtitle.setText(data.getSubTitle());
        }
        if (!TextUtils.isEmpty(data.getSubTitleColor())) {
            view.tv_subtitle.setTextColor(Color.parseColor(data.getSubTitleColor().trim()));
        }

        List<ConfigsItemsBean> items = data.getItems();
        // With no items the header is still filled in, but this returns before refresh is
        // called.
        if (items == null) {
            return;
        }
        // Items of any other type get no view and no presenter, so they play no part in validity
        // or resets. Children are given the shared SignPresenter rather than this section, so
        // their saves and reset cascades go straight to the form params.
        for (ConfigsItemsBean item : items) {
            if ("input".equals(item.getType())) {
                //输入框
                CommonInputView inputView = new CommonInputView(View.inflate(getContext(), R.layout.common_input_item, null));
                CommonInputPresenter inputPresenter = new CommonInputPresenter(getContext(), presenter, inputView);
                // Each child is configured before it is recorded and its view is added.
                inputPresenter.setData(item);
                children.add(inputPresenter);
                view.container.addView(inputPresenter.getView().getView());
            } else if ("selector".equals(item.getType())) {
                //选择框
                CommonSelectorView selectorView = new CommonSelectorView(View.inflate(getContext(), R.layout.common_selector_item, null));
                CommonSelectorPresenter selectorPresenter = new CommonSelectorPresenter(getContext(), presenter, selectorView);
                selectorPresenter.setData(item);
                children.add(selectorPresenter);
                view.container.addView(selectorPresenter.getView().getView());
            }
        }
        view.refresh();
    }
}

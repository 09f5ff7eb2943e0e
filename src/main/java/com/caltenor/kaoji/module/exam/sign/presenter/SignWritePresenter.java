/*
 * Builds one section of the sign form from a ConfigsBean. It sets the section title, tip and
 * subtitle, then creates a child row presenter for each item: InputItemPresenter for input rows
 * and SelectorItemPresenter for selector rows. It adds each row's view to the container. The child
 * presenters share this presenter's parent SignPresenter, so their saved values all land in the
 * same sign parameters. Parameter changes, extra data and validity checks are forwarded to every
 * child row in creation order.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignExamWriteItem;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SignWritePresenter extends BaseSignPresenter<SignExamWriteItem, ConfigsBean, SignPresenter> {

    /**
     * Child row presenters in container order, cleared together with the container on each
     * setData.
     */
    private List<BaseSignPresenter> subPresenters = new ArrayList<>();

    public SignWritePresenter(Context context, SignPresenter presenter, SignExamWriteItem view) {
        super(context, presenter, view);
    }

    @Override
    public void onParamChanged(String name) {
        for (BaseSignPresenter subPresenter : subPresenters) {
            subPresenter.onParamChanged(name);
        }
    }

    @Override
    public boolean isValid() {
        // The section is valid only when every row is, and with no rows it is valid. Checking
        // stops at the first invalid row.
        for (BaseSignPresenter subPresenter : subPresenters) {
            if (!subPresenter.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onExtraData(String key, JsonElement obj) {
        for (BaseSignPresenter subPresenter : subPresenters) {
            subPresenter.onExtraData(key, obj);
        }
    }

    @Override
    protected void initView(SignExamWriteItem view) {
        data = new ConfigsBean();
    }

    @Override
    public void setData(ConfigsBean data) {
        super.setData(data);
        if (data == null) return;
        // Removing old views and presenters first lets setData run again without duplicating rows.
        view.container.removeAllViews();
        subPresenters.clear();
        // Title, tip and subtitle are hidden when empty. Their colors must be strings
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        if(TextUtils.isEmpty(data.getTitle())) {
            this.view.tvTitle.setVisibility(View.GONE);
        } else {
            this.view.tvTitle.setVisibility(View.VISIBLE);
            this.view.tvTitle.setText(data.getTitle());
        }
        if(!TextUtils.isEmpty(data.getTitleColor())) {
            this.view.tvTitle.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        if(TextUtils.isEmpty(data.getHint())) {
            this.view.tvTip.setVisibility(View.GONE);
        } else {
            this.view.tvTip.setVisibility(View.VISIBLE);
            this.view.tvTip.setText(data.getHint());
        }
        if(!TextUtils.isEmpty(data.getHintColor())) {
            this.view.tvTip.setTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        if(TextUtils.isEmpty(data.getSubTitle())) {
            this.view.tv_subtitle.setVisibility(View.GONE);
        } else {
            this.view.tv_subtitle.setVisibility(View.VISIBLE);
            this.view.tv_subtitle.setText(data.getSubTitle());
        }

        if(!TextUtils.isEmpty(data.getSubTitleColor())) {
            this.view.tv_subtitle.setTextColor(Color.parseColor(data.getSubTitleColor().trim()));
        }

        List<ConfigsItemsBean> items = data.getItems();
        // Without items, the header is shown with no rows and the refresh below is skipped.
        if (items == null) return;
        for (ConfigsItemsBean item : items) {
            // Rows are chosen by type; an item whose type is neither input nor selector gets no
            // row.
            if ("input".equals(item.getType())) {
                CommonInputView view = new CommonInputView(View.inflate(getContext(), R.layout.common_input_item, null));
                // Each row gets the shared SignPresenter as its parent, not this section
                // presenter.
                InputItemPresenter presenter = new InputItemPresenter(getContext(), this.presenter, view);
                presenter.setData(item);
                subPresenters.add(presenter);
                this.view.container.addView(presenter.getView().getView());
            } else if ("selector".equals(item.getType())) {
                CommonSelectorView view = new CommonSelectorView(View.inflate(getContext(), R.layout.common_selector_item, null));
                SelectorItemPresenter presenter = new SelectorItemPresenter(getContext(), this.presenter, view);
                presenter.setData(item);
                subPresenters.add(presenter);
                this.view.container.addView(presenter.getView().getView());
            }
        }
        view.refresh();
    }
}

/*
 * Builds the form's rows from a ConfigsBean and passes events on to them. setData creates an input
 * row or a selector row for each item according to its type, keeps that row's presenter and adds
 * its view to the item's container. The form is valid only if every row is valid. Param-change and
 * extra-data events go to every row, and each row filters them by its own key.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.form;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.presenter.SimulateSelectionPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.process.processview.SimulateSelectionWriteItem;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SimulateSelectionWritePresenter extends BaseSignPresenter<SimulateSelectionWriteItem, ConfigsBean, SimulateSelectionPresenter> {

    /**
     * Row presenters in config order. setData adds to this list, and nothing here removes from it.
     */
    private List<BaseSignPresenter> childPresenters;

    public SimulateSelectionWritePresenter(Context context, SimulateSelectionPresenter presenter, SimulateSelectionWriteItem view) {
        super(context, presenter, view);
        childPresenters = new ArrayList<>();
    }

    @Override
    public void onParamChanged(String key) {
        // Each row checks for itself whether the key concerns it.
        for (BaseSignPresenter model : childPresenters) {
            model.onParamChanged(key);
        }
    }

    @Override
    public boolean isValid() {
        // Stops at the first invalid row. With no rows, the form counts as valid.
        for (BaseSignPresenter model : childPresenters) {
            if (!model.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onExtraData(String key, JsonElement values) {
        for (BaseSignPresenter model : childPresenters) {
            model.onExtraData(key, values);
        }
    }

    @Override
    protected void initView(SimulateSelectionWriteItem view) {
        data = new ConfigsBean();
    }

    @Override
    public void setData(ConfigsBean data) {
        super.setData(data);
        // A null config, or a config with no item list, adds no rows.
        if (null == data) return;
        List<ConfigsItemsBean> children = data.getItems();
        if (null == children) return;
        // Items whose type is neither "input" nor "selector" get no row. Each call appends new
        // rows after any that already exist.
        for (ConfigsItemsBean itemsBean : children) {
            if ("input".equals(itemsBean.getType())) {
                //输入框
                CommonInputView inputView = new CommonInputView(View.inflate(getContext(), R.layout.common_input_item, null));
                CommonInputPresenter inputPresenter = new CommonInputPresenter(getContext(), presenter, inputView);
                // The row is filled before it is added to childPresenters, so the button check
                // that its setData triggers does not include this row yet.
                inputPresenter.setData(itemsBean);
                childPresenters.add(inputPresenter);
                view.container.addView(inputPresenter.getView().getView());
            } else if ("selector".equals(itemsBean.getType())) {
                //Picker
                CommonSelectorView selectorView = new CommonSelectorView(View.inflate(getContext(), R.layout.common_selector_item, null));
                CommonSelectorPresenter selectorPresenter = new CommonSelectorPresenter(getContext(), presenter, selectorView);
                // Selector rows are filled through bindData rather than setData.
                selectorPresenter.bindData(itemsBean);
                childPresenters.add(selectorPresenter);
                view.container.addView(selectorPresenter.getView().getView());
            }
        }
        this.view.refresh();
    }

    /**
     * 数据更新
     *
     * @param key  子项key
     * @param list 数据
     */
    public void updateChildren(String key, JsonElement list) {
        // Uses the same fan-out as onExtraData. This is how child data loaded by the page
        // presenter reaches the row whose key matches.
        for (BaseSignPresenter model : childPresenters) {
            model.onExtraData(key, list);
        }
    }
}

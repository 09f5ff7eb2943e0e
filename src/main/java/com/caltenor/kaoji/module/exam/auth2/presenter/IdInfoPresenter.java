/*
 * Renders the basic-information form: a title, a tip, and one child presenter per item in the
 * IdInfoBean, chosen by the item's type string. bindData updates the header texts and then
 * rebuilds every row from scratch. isValid passes only when every row built so far reports valid.
 * updateItem rebinds the row whose key matches an incoming item without rebuilding the form.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthIdInfoView;
import com.caltenor.kaoji.module.exam.auth2.view.CommonInputView;
import com.caltenor.kaoji.module.exam.auth2.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

import java.util.ArrayList;
import java.util.List;

public class IdInfoPresenter extends BaseSignPresenter<AuthIdInfoView, AuthTextInfo.IdInfoBean, IdCardAuthPresenter> {
    /**
     * Holds only rows built for recognised types, in display order; isValid and updateItem both
     * iterate it.
     */
    private List<BaseSignPresenter> itemPresenters = new ArrayList<>();

    public IdInfoPresenter(Context context, IdCardAuthPresenter presenter, AuthIdInfoView view) {
        super(context, presenter, view);
    }

    private void buildItems(AuthTextInfo.IdInfoBean data) {
        // A null item list leaves the rows and presenters already built in place.
        if (data.getItem() == null) return;
        view.container.removeAllViews();
        // Views and presenters are cleared together, so this list matches the container's rows.
        itemPresenters.clear();
        BaseSignPresenter itemPresenter;
        for (AuthTextInfo.IdInfoBean.ItemBean itemBean : data.getItem()) {
            itemPresenter = null;
            // "selector" and "time" share the selector row and "input" gets a text row. Any other
            // type adds no view and is never validated, e.g. types input, time, photo give two
            // rows.
            if ("selector".equals(itemBean.getType()) || "time".equals(itemBean.getType())) {
                CommonSelectorView authIdInfoView = new CommonSelectorView(View.inflate(getContext(), R.layout.common_selector_item, null));
                itemPresenter = new CommonSelectorPresenter(getContext(), presenter, authIdInfoView);
                view.container.addView(itemPresenter.getView().getView());
                itemPresenter.bindData(itemBean);
            } else if ("input".equals(itemBean.getType())) {
                CommonInputView authIdInfoView = new CommonInputView(View.inflate(getContext(), R.layout.common_input_item, null));
                itemPresenter = new CommonInputPresenter(getContext(), presenter, authIdInfoView);
                view.container.addView(itemPresenter.getView().getView());
                itemPresenter.bindData(itemBean);
            }
            if (itemPresenter != null) {
                itemPresenters.add(itemPresenter);
            }
        }
    }

    @Override
    public boolean isValid() {
        // With no rows built, the loop does not run and the form counts as valid.
        for (BaseSignPresenter presenter : itemPresenters) {
            if (!presenter.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView(AuthIdInfoView view) {
        data = new AuthTextInfo.IdInfoBean();
    }

    @Override
    public void bindData(AuthTextInfo.IdInfoBean data) {
        super.bindData(data);
        // super.bindData still runs for null; only the rest of this method is skipped.
        if (data == null) return;
        this.data.setTitle(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle())) {
            view.tv_base_info_title.setText(data.getTitle());
        } else {
            // An empty title or hint clears the text instead of keeping the old one, whereas an
            // empty colour keeps the previous colour.
            view.tv_base_info_title.setText("");
        }

        this.data.setTitleColor(data.getTitleColor());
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

        // Rows are rebuilt after the header, on every bind.
        buildItems(data);
        view.refresh();
    }

    public void updateItem(AuthTextInfo.IdInfoBean.ItemBean itemBean) {
        if (itemPresenters == null || itemPresenters.size() == 0) {
            return;
        }
        // 从现有数据中找到对应的子项，并更新
        for (BaseSignPresenter presenter : itemPresenters) {
            if (presenter.getData() instanceof AuthTextInfo.IdInfoBean.ItemBean) {
                AuthTextInfo.IdInfoBean.ItemBean data = ((AuthTextInfo.IdInfoBean.ItemBean) presenter.getData());
                if (itemBean.getKey().equals(data.getKey())) {
                    presenter.bindData(itemBean);
                }
            }
        }
    }
}

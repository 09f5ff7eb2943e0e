/*
 * Turns a registration response into one write item per config entry, each driven by its own child
 * presenter inside the container layout. Parameter changes and extra field values are broadcast to
 * every child. The container is valid only when it has at least one child and each child reports
 * valid, so isValid is false until setData has built the children.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.RegisterExamResp;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignExamWriteItem;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignWriteContainerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SignWriteContainerPresenter extends BaseSignPresenter<SignWriteContainerView, RegisterExamResp, SignPresenter> {
    /**
     * Kept in the same order as the views in llContainer; setData clears both together so they
     * stay aligned.
     */
    private List<BaseSignPresenter> writeItemPresenters = new ArrayList<>();

    public SignWriteContainerPresenter(Context context, SignPresenter presenter, SignWriteContainerView view) {
        super(context, presenter, view);
    }

    @Override
    public void onParamChanged(String key) {
        for (BaseSignPresenter signPresenter : writeItemPresenters) {
            signPresenter.onParamChanged(key);
        }
    }

    @Override
    public boolean isValid() {
        // With no children, as before setData or when configs is null, the form is invalid rather
        // than vacuously valid.
        if (writeItemPresenters.size() == 0) return false;
        for (BaseSignPresenter writeItemPresenter : writeItemPresenters) {
            if (!writeItemPresenter.isValid()) return false;
        }
        return true;
    }

    @Override
    protected void initView(SignWriteContainerView view) {
        data = new RegisterExamResp();
    }

    @Override
    public void setData(RegisterExamResp data) {
        super.setData(data);
        // A null response keeps the previous items and views.
        if (data == null) {
            return;
        }
        view.llContainer.removeAllViews();
        writeItemPresenters.clear();
        List<ConfigsBean> configs = data.getConfigs();
        // Null configs leave the container emptied and never reach show.
        if (configs == null) return;
        // one write item per config entry
        for (ConfigsBean configsBean : configs) {
            // Each child shares this presenter's parent, so three configs give three items, and
            // isValid needs all three valid.
            SignExamWriteItem signExamWriteItem = new SignExamWriteItem(View.inflate(getContext(), R.layout.sign_exam_write_item, null));
            SignWritePresenter signWritePresenter = new SignWritePresenter(getContext(), presenter, signExamWriteItem);
            signWritePresenter.setData(configsBean);
            writeItemPresenters.add(signWritePresenter);
            view.llContainer.addView(signWritePresenter.getView().getView());
        }
        view.show();
    }

    public void dispatchField(String type, JsonElement value) {
        for (BaseSignPresenter writeItemPresenter : writeItemPresenters) {
            writeItemPresenter.onExtraData(type, value);
        }
    }
}

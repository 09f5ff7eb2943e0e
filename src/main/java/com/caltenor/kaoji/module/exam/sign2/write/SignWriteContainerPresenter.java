/*
 * Top-level presenter of the sign form's write area: for each config section in the response it
 * builds a section presenter and stacks its view in the container. It passes resets and extra data
 * down to all sections and shows or hides sections by id. When a section is set to GONE, its field
 * keys are removed from the shared form params. The form is valid only when it has sections and
 * every visible one is valid.
 */
package com.caltenor.kaoji.module.exam.sign2.write;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsBean;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.bean.RegisterExamResp;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignExamWriteItem;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignWriteContainerView;
import com.caltenor.kaoji.module.exam.sign2.SignPresenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SignWriteContainerPresenter extends BaseSignPresenter<SignWriteContainerView, RegisterExamResp, SignPresenter> {

    private List<BaseSignPresenter> children = new ArrayList<BaseSignPresenter>();

    public SignWriteContainerPresenter(Context context, SignPresenter presenter, SignWriteContainerView view) {
        super(context, presenter, view);
    }

    @Override
    public void onParamChanged(String keyword) {
        for (BaseSignPresenter presenter : children) {
            presenter.onParamChanged(keyword);
        }
    }

    @Override
    public boolean isValid() {
        // With no sections, such as before setData has loaded configs, the form counts as invalid.
        if(children.size() == 0){
            return false;
        }
        for (BaseSignPresenter presenter : children) {
            // Only VISIBLE sections are checked; a hidden section with an empty required field
            // does not block the result.
            if(presenter.getView().getView().getVisibility() == View.VISIBLE){
                if(!presenter.isValid()){
                    return false;
                }
            }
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
        if(data== null){
            return;
        }
        view.llContainer.removeAllViews();
        children.clear();
        List<ConfigsBean> configs = data.getConfigs();
        if(configs == null){
            return;
        }
        for(ConfigsBean item: configs){
            SignExamWriteItem itemView = new SignExamWriteItem(View.inflate(getContext(), R.layout.sign_exam_write_item,null));
            SignExamItemPresenter itemPresenter = new SignExamItemPresenter(getContext(),presenter,itemView);
            itemPresenter.setData(item);
            children.add(itemPresenter);
            view.llContainer.addView(itemPresenter.getView().getView());
        }
        this.view.refresh();
    }

    /**
     * Every section whose config id matches gets the new visibility; an empty id changes nothing.
     */
    public void setItemVisibility(String id,int visibility){
        if(TextUtils.isEmpty(id)){
            return;
        }
        for (BaseSignPresenter presenter : children) {
            ConfigsBean config = (ConfigsBean) presenter.getData();
            if(id.equals(config.getId())){
                presenter.getView().getView().setVisibility(visibility);
                // Values are removed only for GONE; an INVISIBLE section keeps its keys in the
                // form params, though isValid still skips it.
                clearHiddenValues(visibility,config);
            }
        }
    }

    /**
     * Only the form params lose the keys; each field keeps its own value and text, so a later save
     * from that field can add the key back.
     */
    private void clearHiddenValues(int visibility,ConfigsBean config){
        if(visibility != View.GONE){
            return;
        }
        //将隐藏的field的值去掉
        if(config.getItems() == null){
            return;
        }
        JsonObject params = this.presenter.getFormParams();
        for(ConfigsItemsBean item : config.getItems()){
            if(params != null && params.has(item.getKey())){
                params.remove(item.getKey());
            }
        }
    }

    /**
     * Each section passes the payload to its fields, and only a field whose key equals keyword
     * acts on it.
     */
    public void dispatchDatas(String keyword,JsonElement element){
        for (BaseSignPresenter presenter : children) {
            presenter.onExtraData(keyword,element);
        }

    }
}

/*
 * Implements a tap-to-pick field of the sign form. Tapping the row builds a list from the item's
 * datas array and opens an options picker; the chosen element becomes the value, is shown by name
 * and is saved into the parent's form params. After a pick, an item with a url makes the parent
 * reset the child key and load child data for it, while an item without one checks whether its key
 * is listed in the additional check params. onParamChanged clears the field when its own key is
 * reset and rechecks when its child key changes; onExtraData supplies a new option list.
 */
package com.caltenor.kaoji.module.exam.sign2.write;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.bean.AdditionalParamsBean;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign2.SignPresenter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectorPresenter extends BaseSignPresenter<CommonSelectorView, ConfigsItemsBean, SignPresenter> implements View.OnClickListener {

    /**
     * The picker is built on the first tap and reused. options and optionElements are parallel
     * lists, so the picker's index i names the element at i.
     */
    private OptionsPickerView picker;
    private List<String> options = new ArrayList<>();
    private List<JsonElement> optionElements = new ArrayList<>();

    public CommonSelectorPresenter(Context context, SignPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }


    /**
     * Calls buildCheckParams once for each entry in the checkParams array that equals this key.
     * Entries must be strings, repeated entries cause repeated calls, and a missing or non-array
     * value does nothing.
     */
    private void checkChildParams(){
        AdditionalParamsBean additionalParams = presenter.getAdditionalParams();
        if(additionalParams == null || additionalParams.getCheckParams() == null || additionalParams.getCheckParams().isJsonNull()){
            return;
        }
        JsonElement params = additionalParams.getCheckParams();
        if(!params.isJsonArray()){
            return;
        }
        for (JsonElement keyElement :params.getAsJsonArray()){
            if (keyElement.isJsonNull()){
                continue;
            }
            if(!TextUtils.isEmpty(data.getKey()) && data.getKey().equals(keyElement.getAsString())){
                //获取所有的额外需要检查的内容
                presenter.buildCheckParams();
            }
        }
    }

    private void saveValue(){
        if(isValid()){
            if(this.presenter.getFormParams().has(data.getKey())){
                this.presenter.getFormParams().remove(data.getKey());
            }
            this.presenter.getFormParams().add(data.getKey(),data.getValue());
        }
        presenter.refreshActionButton();
    }

    /**
     * Without a url only the check params are consulted. With one, the child key is reset first,
     * so stale dependent fields clear before new data for them is requested; the current value is
     * passed as an object or as null.
     */
    private void loadChildUrl(){
        String childUrl = data.getUrl();
        if(TextUtils.isEmpty(childUrl)){
            checkChildParams();
            return;
        }
        presenter.onParamChanged(data.getChild());
        presenter.loadSignChildData(childUrl,data.getValue() != null && !data.getValue().isJsonNull() ? data.getValue().getAsJsonObject() : null,
                data.getChild());
    }

    private void showPicker(){
        // A missing, JSON-null or empty datas array shows the item's errMsg, if there is one, and
        // opens no picker; datas is read as an array.
        if(data.getDatas() == null
                || data.getDatas().isJsonNull()
                || data.getDatas().getAsJsonArray().size() == 0){
            if(!TextUtils.isEmpty(data.getErrMsg())){
                ToastManager.getInstance().showMessage(data.getErrMsg());
            }
            return;
        }
        // Both lists are rebuilt on every tap so data from onExtraData appears. JSON-null entries
        // are skipped in both, which keeps indices aligned: datas [A, null, B] gives options [A,
        // B], and picking index 1 yields B.
        options.clear();
        optionElements.clear();
        for(JsonElement element : data.getDatas().getAsJsonArray()){
            if(element.isJsonNull()){
                continue;
            }
            options.add(getNameFromJson(element.getAsJsonObject()));
            optionElements.add(element);
        }
        if(picker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                // The listener reads the optionElements field at selection time, so a reused
                // picker still maps to the latest list.
                @Override
                public void onOptionsSelect(int firstIndex, int secondIndex, int thirdIndex, View clickedView) {
                    // Only the first index is used, matching the single-level list passed to
                    // setPicker.
                    JsonElement element = optionElements.get(firstIndex);
                    data.setValue(element);
                    view.tv_content.setText(getNameFromJson(element));
                    saveValue();
                    loadChildUrl();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            picker = builder.build();
        }
        picker.setPicker(options);
        picker.show();
    }

    @Override
    public void onParamChanged(String keyword) {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        // The child check and the own-key reset are separate ifs, so a keyword matching both runs
        // both.
        if(keyword.equals(data.getChild())){
            //input框修改了之后  更改提交参数
            checkChildParams();
        }
        if(keyword.equals(data.getKey())){
            data.setValue(null);
            // datas is cleared too, so until onExtraData sends a new list a tap shows errMsg
            // instead of old options.
            data.setDatas(null);
            view.tv_content.setText("");
            this.presenter.onParamChanged(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        if(data.getNotNull() == 0){
            return true;
        }
        return data.getValue() != null
                && !data.getValue().isJsonNull()
                && !TextUtils.isEmpty(data.getValue().getAsJsonObject().get(Constants.CommonKey.NAME.getKey()).getAsString());
    }

    @Override
    public void onExtraData(String keyword, JsonElement element) {
        if(keyword == null){
            return;
        }
        // A payload for this key becomes the option list, and the current value is saved again.
        if(keyword.equals(this.data.getKey())){
            data.setDatas(element);
            if (!TextUtils.isEmpty(data.getHint())) {
                view.tv_content.setHint(data.getHint());
            }
            saveValue();
        }
    }

    @Override
    public void onClick(View view) {
        showPicker();
    }

    @Override
    protected void initView(CommonSelectorView view) {
        data = new ConfigsItemsBean();
        // The whole row takes the tap; setData disables the row for disabled items, which blocks
        // the picker.
        this.view.ll_layout.setOnClickListener(this);
    }

    @Override
    public void setData(ConfigsItemsBean data) {
        super.setData(data);
        if(data== null){
            return;
        }


        view.ll_layout.setEnabled(!data.isDisable());
        this.data.setUrl(data.getUrl());
        this.data.setTitle(data.getTitle());
        if(!TextUtils.isEmpty(data.getTitle())){
            this.view.tv_title.setText(data.getTitle());
        }
        this.data.setTitleColor(data.getTitleColor());
        if(!TextUtils.isEmpty(data.getTitleColor())){
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }
        this.data.setHint(data.getHint());
        if(!TextUtils.isEmpty(data.getHint())){
            this.view.tv_content.setHint(data.getHint());
        }
        this.data.setHintColor(data.getHintColor());
        if(!TextUtils.isEmpty(data.getHintColor())){
            this.view.tv_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }
        this.data.setTxtColor(data.getTxtColor());
        if(!TextUtils.isEmpty(data.getTxtColor())){
            this.view.tv_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }
        /**显示默认值**/
        this.data.setValue(data.getValue());
        // A null default clears the text, a JSON null leaves it, and an object is shown by name
        // and saved.
        JsonElement defaultValue = data.getValue();
        if(defaultValue== null){
            this.view.tv_content.setText("");
        }else if(!defaultValue.isJsonNull()){
            this.view.tv_content.setText(getNameFromJson(defaultValue));
            saveValue();
        }
        this.data.setChild(data.getChild());
        // datas from the config can seed the options before any extra data arrives.
        this.data.setDatas(data.getDatas());
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        this.data.setErrMsg(data.getErrMsg());
        this.view.refresh();
    }
}

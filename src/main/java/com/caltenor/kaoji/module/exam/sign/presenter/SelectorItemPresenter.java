/*
 * Drives one configurable pick-from-list row of the sign form. Tapping the row opens an options
 * picker filled from the item's datas array, and the chosen JSON element becomes the item's value.
 * After a pick, the row shows the element's name, requests dependent child data through
 * fetchOptions when a URL is configured, and saves the value into the parent SignPresenter's sign
 * parameters. The option list arrives through onExtraData for this item's key, and onParamChanged
 * clears the selection when the parent names that key.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class SelectorItemPresenter extends BaseSignPresenter<CommonSelectorView, ConfigsItemsBean, SignPresenter> implements View.OnClickListener {
    /**
     * options holds the names shown in the picker and optionElements holds the matching JSON
     * elements at the same index; both are rebuilt on every show.
     */
    private List<String> options = new ArrayList<>();
    private List<JsonElement> optionElements = new ArrayList<>();
    /**
     * Built lazily on first show and reused afterwards; only its option list changes.
     */
    private OptionsPickerView optionsPicker;


    public SelectorItemPresenter(Context context, SignPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }

    /**
     * Replaces the key's entry only when the value is valid, then always refreshes the parent's
     * button state.
     */
    private void saveValue() {
        if (isValid()) {

            if (presenter.getSignParams().has(data.getKey())) {
                presenter.getSignParams().remove(data.getKey());
            }
            presenter.getSignParams().add(data.getKey(), data.getValue());
        }
        presenter.updateButtonState();
    }


    private void fetchOptions() {
        // Does nothing without a URL. Otherwise the parent gets the child config, and
        // loadChildList is called with the URL, the current selection as a JSON object (or null
        // when nothing is selected), and the child.
        if(TextUtils.isEmpty(data.getUrl())) return;
        presenter.updateSignInput(data.getChild());
        presenter.loadChildList(data.getUrl(), data.getValue() == null || data.getValue().isJsonNull() ? null : data.getValue().getAsJsonObject(),data.getChild());
    }

    private void showOptionPicker() {
        // A null, JsonNull or empty datas array leaves nothing to pick. The item's error message
        // is toasted when it has one, and no picker opens.
        if (data.getDatas() == null || data.getDatas().isJsonNull() || data.getDatas().getAsJsonArray().size() == 0) {
            if (!TextUtils.isEmpty(data.getErrMsg()))
                ToastManager.getInstance().showMessage(data.getErrMsg());
            return;
        }
        options.clear();
        optionElements.clear();
        // Null entries are skipped, so picker rows can differ from array positions. For [a, null,
        // b], the picker shows two rows and row 1 maps to b.
        for (JsonElement element : data.getDatas().getAsJsonArray()) {
            if (!element.isJsonNull()) {
                options.add(getNameFromJson(element.getAsJsonObject()));
                optionElements.add(element);
            }
        }
        if (optionsPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the non-null elements shown in the picker.
                    JsonElement element = optionElements.get(options1);
                    data.setValue(element);
                    view.tv_content.setText(getNameFromJson(element));
                    // fetchOptions runs before saveValue, so child data is requested for the new
                    // selection before that selection is written to the sign parameters.
                    fetchOptions();

                    saveValue();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            optionsPicker = builder.build();
        }
        // setPicker runs on every show so a reused picker lists the freshly built names.
        optionsPicker.setPicker(options);
        optionsPicker.show();
    }

    @Override
    public void onParamChanged(String name) {
        if (TextUtils.isEmpty(name)) return;
        if (name.equals(data.getKey())) {
            // A matching name drops the selection and option list, and the child config is passed
            // on to updateSignInput.
            data.setValue(null);
            data.setDatas(null);
            view.tv_content.setText("");
            presenter.updateSignInput(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        // Optional when notNull is 0. Otherwise, the selected element must be a JSON object with a
        // non-empty NAME string.
        if (data.getNotNull() == 0) return true;
        return data.getValue() != null && !data.getValue().isJsonNull() && !TextUtils.isEmpty(data.getValue().getAsJsonObject().get(Constants.CommonKey.NAME.getKey()).getAsString());
    }

    @Override
    public void onExtraData(String key, JsonElement obj) {
        if (key == null) return;
        if (key.equals(data.getKey())) {
            // The incoming element becomes the option list that the picker reads on the next tap.
            data.setDatas(obj);
            if (!TextUtils.isEmpty(data.getHint())) {
                this.view.tv_content.setHint(data.getHint());
            }
            saveValue();
        }
    }

    @Override
    public void onClick(View v) {
        showOptionPicker();
    }

    @Override
    protected void initView(CommonSelectorView view) {
        data = new ConfigsItemsBean();
        // The whole row, not just its text, opens the picker.
        this.view.ll_layout.setOnClickListener(this);
    }

    @Override
    public void setData(ConfigsItemsBean data) {
        super.setData(data);
        if (data == null) return;

        this.view.ll_layout.setEnabled(!data.isDisable());
        this.data.setUrl(data.getUrl());

        this.data.setTitle(data.getTitle());
        if(!TextUtils.isEmpty(data.getTitle())) {
            this.view.tv_title.setText(data.getTitle());
        }

        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        if(!TextUtils.isEmpty(data.getHint())) {
            this.view.tv_content.setHint(data.getHint());
        }

        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            this.view.tv_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setTxtColor(data.getTxtColor());
        if(!TextUtils.isEmpty(data.getTxtColor())) {
            this.view.tv_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }

        this.data.setValue(data.getValue());
        JsonElement object = data.getValue();
        // A saved selection is shown and saved again, null clears the text, and JsonNull leaves
        // the text as it is.
        if (object == null) {
            this.view.tv_content.setText("");
        } else if (!object.isJsonNull()) {
            this.view.tv_content.setText(getNameFromJson(object));
            saveValue();
        }

        this.data.setChild(data.getChild());
        // Option data from the config is kept, so the picker can open before any onExtraData call.
        this.data.setDatas(data.getDatas());
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        this.data.setErrMsg(data.getErrMsg());
        view.refresh();
    }
}

/*
 * Binds one configurable text-entry row of the sign form to a ConfigsItemsBean and mirrors what
 * the user types into the shared sign parameters of the parent SignPresenter. setData copies the
 * incoming config field by field onto this.data, styles the title and edit box, restores any saved
 * value and installs input filters. On each text change, the watcher from initView stores the text
 * under the NAME key of a JSON object value and calls saveValue. saveValue writes that value under
 * the item's key in getSignParams when isValid passes, then asks the parent to refresh its button
 * state. onParamChanged and onExtraData act only when the given key equals this item's key.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.action.ContentFilter;
import app.action.InputUtils;

import com.caltenor.base.util.Base64Util;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class InputItemPresenter extends BaseSignPresenter<CommonInputView, ConfigsItemsBean, SignPresenter> {

    public InputItemPresenter(Context context, SignPresenter presenter, CommonInputView view) {
        super(context, presenter, view);
    }

    /**
     * Any existing entry is removed before adding, so the key holds one current value. When the
     * value is not valid, nothing is written, but the parent's button state is still refreshed.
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

    @Override
    public void onParamChanged(String name) {
        if (TextUtils.isEmpty(name)) return;
        // A matching name resets this row by dropping the value and option data. Clearing the text
        // then fires the watcher, which replaces the null value with an object holding an empty
        // NAME and saves it.
        if (name.equals(data.getKey())) {
            data.setValue(null);
            data.setDatas(null);
            view.et_content.setText("");
            presenter.updateSignInput(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 marks an optional field, which is always valid. Otherwise the value must
        // be a JSON object whose Constants.CommonKey.NAME string is non-empty: a NAME of "abc"
        // passes and a NAME of "" fails.
        if (data.getNotNull() == 0) return true;
        return data.getValue() != null && !data.getValue().isJsonNull() && !TextUtils.isEmpty(data.getValue().getAsJsonObject().get(Constants.CommonKey.NAME.getKey()).getAsString());
    }

    @Override
    public void onExtraData(String key, JsonElement obj) {
        if (key == null) return;
        if (key.equals(data.getKey())) {
            // Extra data for this key is kept as the item's datas, the hint is reapplied, and the
            // current value is saved again.
            data.setDatas(obj);
            if (!TextUtils.isEmpty(data.getHint())) {
                this.view.et_content.setHint(data.getHint());
            }
            saveValue();
        }
    }

    @Override
    protected void initView(CommonInputView view) {
        // Starts with an empty bean so the watcher has a target before setData copies the real
        // config in.
        data = new ConfigsItemsBean();
        this.view.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reuses the existing JSON object so its other properties survive. Only NAME is
                // overwritten, always with the full current text.
                if (data.getValue() != null && !data.getValue().isJsonNull()) {
                    data.getValue().getAsJsonObject().addProperty(Constants.CommonKey.NAME.getKey(), s.toString());
                } else {
                    JsonObject object = new JsonObject();
                    object.addProperty(Constants.CommonKey.NAME.getKey(), s.toString());
                    data.setValue(object);
                }
                saveValue();
            }
        });
    }

    @Override
    public void setData(ConfigsItemsBean data) {
        // super.setData runs first; the fields below are then copied one by one onto this.data and
        // applied to the views.
        super.setData(data);
        if (data == null) return;
        this.view.et_content.setEnabled(!data.isDisable());
        this.data.setTitle(data.getTitle());
        this.view.tv_title.setText(data.getTitle());
        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // configured colors must be in a form it accepts; trim only strips surrounding spaces.
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        this.view.et_content.setHint(data.getHint());

        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            this.view.et_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setTxtColor(data.getTxtColor());
        if(!TextUtils.isEmpty(data.getTxtColor())) {
            this.view.et_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }

        this.data.setValue(data.getValue());
        JsonElement object = data.getValue();
        // setText fires afterTextChanged, which writes the shown text into the value and calls
        // saveValue. A JsonNull value leaves the field's text unchanged.
        if (object == null) {
            this.view.et_content.setText("");
        } else if(!object.isJsonNull()) {
            this.view.et_content.setText(getNameFromJson(object.getAsJsonObject()));
            saveValue();
        }

        // A maxLength of 0 means no limit, so a LengthFilter is added only when it is non-zero.
        // When a keyboard string is set, it is Base64-decoded; if the decoded text is non-empty, a
        // ContentFilter built from it is applied, together with any length filter.
        this.data.setMaxLength(data.getMaxLength());
        if (!TextUtils.isEmpty(data.getKeyboard())) {
            byte[] decoded = Base64Util.decode(data.getKeyboard());
            String charEncode = new String(decoded);
            if (!TextUtils.isEmpty(charEncode)) {
                if (data.getMaxLength() == 0) {
                    InputUtils.setInputFilters(this.view.et_content, new ContentFilter(charEncode));
                } else {
                    InputUtils.setInputFilters(this.view.et_content, new ContentFilter(charEncode), new InputFilter.LengthFilter(data.getMaxLength()));
                }
            } else {
                if (data.getMaxLength() != 0) {
                    InputUtils.setInputFilters(this.view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
                }
            }
        } else {
            if (data.getMaxLength() != 0) {
                InputUtils.setInputFilters(this.view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
            }
        }
        this.data.setDisable(data.isDisable());

        // The disable flag applies to both the row container and the edit box.
        if (data.isDisable()) {
            this.view.parent.setEnabled(false);
            this.view.et_content.setEnabled(false);
        } else {
            this.view.parent.setEnabled(true);
            this.view.et_content.setEnabled(true);
        }

        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        this.data.setChild(data.getChild());
        view.refresh();
    }
}

/*
 * Drives one text-input row of the simulate form. setData copies the item's title, hint, colors,
 * key, required flag, type and child key into this presenter's own bean and styles the views to
 * match. Each edit stores the text under the common NAME key in the item's value object. When the
 * value changes and the item is valid, the value's entries are merged into the parent presenter's
 * shared request params, and the parent then recomputes the action button. A cleared key that
 * matches this item's key empties the item and passes the clear on to its child key.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.form;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import app.action.ContentFilter;
import app.action.InputUtils;

import com.caltenor.base.util.Base64Util;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.presenter.SimulateSelectionPresenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

public class CommonInputPresenter extends BaseSignPresenter<CommonInputView, ConfigsItemsBean, SimulateSelectionPresenter> {
    public CommonInputPresenter(Context context, SimulateSelectionPresenter presenter, CommonInputView view) {
        super(context, presenter, view);
    }

    /**
     * Copies every entry of the value object into the shared request params, replacing any entry
     * with the same key. For example, a value holding NAME = "abc" leaves the params with NAME =
     * "abc", whatever they held before. Values that are not JSON objects add nothing.
     */
    private void mergeValueIntoParams() {
        JsonElement value = data.getValue();
        if (value != null && value.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entrySet = value.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                if (presenter.getRequestParams().has(entry.getKey())) {
                    presenter.getRequestParams().remove(entry.getKey());
                }
                presenter.getRequestParams().add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The merge happens only when the item is valid, so an empty required field never reaches the
     * params, but the button state is refreshed either way.
     */
    private void onValueChanged() {
        if (isValid()) {
            mergeValueIntoParams();
        }
        presenter.refreshButtonState();
    }

    @Override
    public void onParamChanged(String key) {
        // Null and empty keys are ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.equals(data.getKey())) {
            //父项key发生变化，清空当前内容
            data.setValue(null);
            data.setDatas(null);
            // Emptying the text box also fires the text watcher, which stores a fresh value object
            // with an empty NAME and rechecks the button.
            view.et_content.setText("");
            //上传本项的子项key，父项key变化时，子项key移除
            presenter.onChildValueCleared(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 marks the item as optional, and an optional item is always valid.
        if (data.getNotNull() == 0) {
            return true;
        }
        // A required item is invalid when its value is missing, is JSON null or has an empty NAME
        // text. The value is expected to be an object that holds a NAME string.
        if (null == data.getValue() || data.getValue().isJsonNull() || TextUtils.isEmpty(data.getValue().getAsJsonObject().get(Constants.CommonKey.NAME.getKey()).getAsString())) {
            return false;
        }
        return true;
    }

    @Override
    public void onExtraData(String parentKey, JsonElement values) {
        // Only extra data addressed to this item's key is taken, for example a list loaded for it
        // as a child. Any other key is ignored.
        if (null == parentKey) {
            return;
        }
        if (parentKey.equals(data.getKey())) {
            data.setDatas(values);
            if (!TextUtils.isEmpty(data.getHint())) {
                view.et_content.setHint(data.getHint());
            }
            // Rechecks validity so the button reflects the updated item.
            onValueChanged();
        }
    }

    @Override
    protected void initView(CommonInputView view) {
        // Starts with an empty bean, which setData later fills field by field.
        data = new ConfigsItemsBean();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_30);
        this.view.parent.setLayoutParams(params);
        this.view.parent.setBackgroundResource(R.drawable.common_radius_white_bg);

        this.view.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An existing value object is reused, so its other members are kept and only NAME
                // is overwritten. For example, typing "ab" into a value {NAME: "a", code: 3} gives
                // {NAME: "ab", code: 3}.
                if (null != data.getValue() && !data.getValue().isJsonNull()) {
                    data.getValue().getAsJsonObject().addProperty(Constants.CommonKey.NAME.getKey(), editable.toString());
                } else {
                    JsonObject object = new JsonObject();
                    object.addProperty(Constants.CommonKey.NAME.getKey(), editable.toString());
                    data.setValue(object);
                }
                onValueChanged();
            }
        });
    }

    @Override
    public void setData(ConfigsItemsBean data) {
        super.setData(data);
        // A null item leaves the row as it is.
        if (null == data) return;
        view.et_content.setEnabled(!data.isDisable());
        this.data.setTitle(data.getTitle());
        view.tv_title.setText(data.getTitle());
        this.data.setTitleColor(data.getTitleColor());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // Colors are trimmed before parsing. Color.parseColor throws IllegalArgumentException
            // on a string it does not recognise.
            view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }
        this.data.setHint(data.getHint());
        view.et_content.setHint(data.getHint());
        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            view.et_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }
        this.data.setTxtColor(data.getTxtColor());
        if (!TextUtils.isEmpty(data.getTxtColor())) {
            view.et_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }

        this.data.setValue(data.getValue());
        JsonElement value = data.getValue();
        // A null value clears the text, and a JsonNull value leaves the current text unchanged. An
        // object value is shown as its NAME and merged at once, so a prefilled answer reaches the
        // params. setText also fires the text watcher, which writes into this same value object.
        if (value == null) {
            view.et_content.setText("");
        } else if (!value.isJsonNull()) {
            view.et_content.setText(getNameFromJson(value.getAsJsonObject()));
            onValueChanged();
        }

        this.data.setMaxLength(data.getMaxLength());
        // The keyboard setting is Base64 text. Its decoded form configures a ContentFilter, which
        // is combined with a LengthFilter when maxLength is non-zero. A maxLength of 0 means no
        // length limit.
        if (!TextUtils.isEmpty(data.getKeyboard())) {
            byte[] decodeBytes = Base64Util.decode(data.getKeyboard());
            String keyboard = new String(decodeBytes);
            if (!TextUtils.isEmpty(keyboard)) {//设置键盘
                if (data.getMaxLength() == 0) {
                    InputUtils.setInputFilters(view.et_content, new ContentFilter(keyboard));
                } else {
                    InputUtils.setInputFilters(view.et_content, new ContentFilter(keyboard), new InputFilter.LengthFilter(data.getMaxLength()));
                }
            } else {
                if (data.getMaxLength() != 0) {
                    InputUtils.setInputFilters(view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
                }
            }
        } else {
            if (data.getMaxLength() != 0) {
                InputUtils.setInputFilters(view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
            }
        }
        this.data.setDisable(data.isDisable());
        if (data.isDisable()) {
            view.parent.setEnabled(false);
            view.et_content.setEnabled(false);
        } else {
            view.parent.setEnabled(true);
            view.et_content.setEnabled(true);
        }
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        this.data.setChild(data.getChild());
        view.refresh();
    }
}

/*
 * Binds one free-text field of the sign form to the form parameters shared through the parent
 * SignPresenter. setData copies the config item into the presenter's bean, styles the EditText,
 * shows any default value and installs input filters. Each text change goes through the watcher
 * from initView: it rewrites the value's name property, then saveValue puts the value under the
 * item's key in getFormParams (when isValid passes) and asks the parent to refresh its action
 * button. onParamChanged clears the field when its own key is reset and passes the reset on to the
 * child key; onExtraData stores a payload for the key and saves again.
 */
package com.caltenor.kaoji.module.exam.sign2.write;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.caltenor.base.util.Base64Util;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign2.SignPresenter;
import app.action.ContentFilter;
import app.action.InputUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CommonInputPresenter extends BaseSignPresenter<CommonInputView, ConfigsItemsBean, SignPresenter> {

    public CommonInputPresenter(Context context, SignPresenter presenter, CommonInputView view) {
        super(context, presenter, view);
    }

    /**
     * Writes only when isValid holds, so an empty required field leaves the form params as they
     * were; the action button is refreshed in both cases.
     */
    private void saveValue(){
        if(isValid()){
            // Removing and then adding keeps one entry per key, holding the latest value.
            if(this.presenter.getFormParams().has(data.getKey())){
                this.presenter.getFormParams().remove(data.getKey());
            }
            this.presenter.getFormParams().add(data.getKey(),data.getValue());
        }
        presenter.refreshActionButton();
    }

    @Override
    public void onParamChanged(String keyword) {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        // Only a reset aimed at this field's own key clears it. With the initView watcher
        // attached, the setText("") below runs afterTextChanged, so value does not stay null: it
        // is rebuilt as an object with an empty name and saved, which fails isValid for a required
        // field.
        if(keyword.equals(data.getKey())){
            data.setValue(null);
            data.setDatas(null);
            view.et_content.setText("");
            //input框修改了之后  更改提交参数
            //这里就认为是自己修改了 子view应该更改提交参数
            this.presenter.onParamChanged(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 marks the field optional, so it is valid even with no value; otherwise
        // the value must be a JSON object whose name property is a non-empty string.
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
        // Only a payload for this key is stored; the current value is then saved again so the
        // parent can re-evaluate its button.
        if(keyword.equals(this.data.getKey())){
            data.setDatas(element);
            if (!TextUtils.isEmpty(data.getHint())) {
                view.et_content.setHint(data.getHint());
            }
            saveValue();
        }
    }

    @Override
    protected void initView(CommonInputView view) {
        // A fresh bean gives the watcher and validity checks a non-null data before setData has
        // run.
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
                // With no value yet, or a JSON null, a new object holding only the typed name is
                // created. Otherwise the name is updated in place and any other properties of a
                // default value survive, e.g. {name:"A", x:1} after typing "B" becomes {name:"AB",
                // x:1}.
                if(data.getValue() == null || data.getValue().isJsonNull()){
                    JsonObject object = new JsonObject();
                    object.addProperty(Constants.CommonKey.NAME.getKey(),s.toString());
                    data.setValue(object);
                }else{
                    data.getValue().getAsJsonObject().addProperty(Constants.CommonKey.NAME.getKey(),s.toString());
                }
                saveValue();
            }
        });
    }

    @Override
    public void setData(ConfigsItemsBean data) {
        super.setData(data);
        if(data == null){
            return;
        }


        view.et_content.setEnabled(!data.isDisable());
        this.data.setTitle(data.getTitle());
        view.tv_title.setText(data.getTitle());

        this.data.setTitleColor(data.getTitleColor());
        if(!TextUtils.isEmpty(data.getTitleColor())){
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }
        this.data.setHint(data.getHint());
        this.view.et_content.setHint(data.getHint());

        this.data.setHintColor(data.getHintColor());
        if(!TextUtils.isEmpty(data.getHintColor())){
            this.view.et_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setTxtColor(data.getTxtColor());
        if(!TextUtils.isEmpty(data.getTxtColor())){
            this.view.et_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }
        /**显示默认值**/
        this.data.setValue(data.getValue());
        // A null default clears the text and a JSON null leaves the text unchanged; an object
        // shows its name. That setText already passes through the watcher, and saveValue then
        // stores the default again.
        JsonElement defaultValue = data.getValue();
        if(defaultValue== null){
            this.view.et_content.setText("");
        }else if(!defaultValue.isJsonNull()){
            JsonObject object = defaultValue.getAsJsonObject();
            this.view.et_content.setText(getNameFromJson(object));
            saveValue();
        }
        this.data.setMaxLength(data.getMaxLength());
        // The keyboard setting is Base64-decoded and the decoded text is handed to ContentFilter.
        // A maxLength of 0 means no length limit; otherwise a LengthFilter is added, with or
        // without the content filter depending on whether the decoded text is empty.
        if(!TextUtils.isEmpty(data.getKeyboard())){
            byte[] keyboard = Base64Util.decode(data.getKeyboard());
            String keyboardString = new String(keyboard);
            if(!TextUtils.isEmpty(keyboardString)){
                if (data.getMaxLength() == 0) {
                    InputUtils.setInputFilters(view.et_content, new ContentFilter(keyboardString));
                } else {
                    InputUtils.setInputFilters(view.et_content, new ContentFilter(keyboardString),new InputFilter.LengthFilter(data.getMaxLength()));
                }
            }else if (data.getMaxLength() != 0) {
                InputUtils.setInputFilters(view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
            }
        }else if (data.getMaxLength() != 0) {
            InputUtils.setInputFilters(view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
        }

        this.data.setDisable(data.isDisable());
        // Disabling covers both the parent row and the edit text, so the row cannot take input
        // either.
        if(data.isDisable()){
            this.view.parent.setEnabled(false);
            this.view.et_content.setEnabled(false);
        }else{
            this.view.parent.setEnabled(true);
            this.view.et_content.setEnabled(true);
        }
        // Key, notNull, type and child are copied here; saveValue, isValid and the reset cascade
        // read them.
        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        this.data.setChild(data.getChild());
        this.view.refresh();
    }
}

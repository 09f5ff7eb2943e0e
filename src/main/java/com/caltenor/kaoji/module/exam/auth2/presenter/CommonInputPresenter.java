/*
 * Drives one free-text field of a form and keeps it in step with the parent presenter. bindData
 * copies an item's title, hint, colours, value, input limits, key, required flag and type into
 * this presenter's own item and onto the EditText. Each edit stores the text in that item, and
 * commitValue then puts the key and value into the parent's submit data when they are valid and
 * refreshes the parent's button state. Focus changes also report to the parent: gaining focus
 * selects this field's check action, and losing focus can dispatch it.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.action.ActionDispatcher;
import app.action.ContentFilter;
import app.action.InputUtils;

import com.caltenor.base.util.Base64Util;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth2.AuthActivity;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.CommonInputView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class CommonInputPresenter extends BaseSignPresenter<CommonInputView, AuthTextInfo.IdInfoBean.ItemBean, IdCardAuthPresenter> {
    public CommonInputPresenter(Context context, IdCardAuthPresenter presenter, CommonInputView view) {
        super(context, presenter, view);
    }

    /**
     * An invalid value adds nothing to the submit data, so a blank required field leaves it as it
     * was; the parent's button state is refreshed either way.
     */
    private void commitValue() {
        if(isValid()){
            presenter.getSubmitData().addProperty(data.getKey(),data.getValue());
        }
        presenter.refreshBtn1State();
    }

    /**
     * Sends the item's check action through ActionDispatcher, tagged with the parent presenter's
     * hash code.
     */
    private void sendCheckAction() {
        ActionDispatcher.dispatchAction(data.getCheckInputAction(),presenter.hashCode());
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 marks the field optional, so any text passes, even none; any other value
        // requires text.
        if(data.getNotNull()==0){
            return true;
        }
        // Trimming means whitespace alone fails: "  " becomes empty and this returns false.
        return !TextUtils.isEmpty(view.et_content.getText().toString().trim());
    }

    @Override
    protected void initView(CommonInputView view) {
        // Gives the listeners below an item to write to even if they fire before bindData runs.
        this.data = new AuthTextInfo.IdInfoBean.ItemBean();
        this.view.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit lands here, including the setText calls in bindData, so the stored
                // value follows the EditText after each change.
                data.setValue(s.toString());
                commitValue();
            }
        });
        this.view.et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the check action is dispatched only if at least 1000 ms have
                // passed since the parent's stored timestamp and the context is not a finishing
                // AuthActivity. For example, a loss 400 ms after the previous focus change is
                // skipped.
                if(hasFocus){
                    //获取焦点
                    presenter.setSelectedAction(data.getCheckInputAction());
                }else{
                    //失去焦点
                    if(System.currentTimeMillis()- presenter.getLastKeyboardHideTime()>=1000
                            && (!(presenter.getContext() instanceof AuthActivity)
                            || !((AuthActivity) presenter.getContext()).isFinishing())) {
                        sendCheckAction();
                    }
                }
                // This runs on both gain and loss, so every focus change restarts the one-second
                // window checked above.
                presenter.setLastKeyboardHideTime(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void bindData(AuthTextInfo.IdInfoBean.ItemBean itemBean) {
        super.bindData(itemBean);
        data.setTitle(itemBean.getTitle());
        view.tv_title.setText(itemBean.getTitle());
        // An empty colour string keeps the view's current colour. A non-empty one is trimmed first
        // and must be a format Color.parseColor accepts, or it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(itemBean.getTitleColor())){
            view.tv_title.setTextColor(Color.parseColor(itemBean.getTitleColor().trim()));
        }

        data.setHint(itemBean.getHint());
        view.et_content.setHint(itemBean.getHint());
        data.setHintColor(itemBean.getHintColor());
        if(!TextUtils.isEmpty(itemBean.getHintColor())){
            view.et_content.setHintTextColor(Color.parseColor(itemBean.getHintColor().trim()));
        }

        data.setTxtColor(itemBean.getTxtColor());
        if(!TextUtils.isEmpty(itemBean.getTxtColor())){
            view.et_content.setTextColor(Color.parseColor(itemBean.getTxtColor().trim()));
        }
        data.setValue(itemBean.getValue());
        // setText fires the watcher from initView, so both branches store the text and commit; a
        // non-empty value is then committed once more below.
        if(TextUtils.isEmpty(itemBean.getValue())){
            view.et_content.setText("");
        }else{
            view.et_content.setText(itemBean.getValue());
            commitValue();
        }
        data.setMaxLength(itemBean.getMaxLength());
        // Filters follow four cases. A decoded non-empty string with a non-zero maxLength sets a
        // ContentFilter and a LengthFilter, and the string alone sets only the ContentFilter. A
        // maxLength alone sets only a LengthFilter, so 18 caps input at 18 characters, and with
        // neither no filters are set here.
        if(!TextUtils.isEmpty(itemBean.getKeyboard())){
            byte[] array = Base64Util.decode(itemBean.getKeyboard());
            // The bytes are decoded with the platform default charset.
            String keyboard = new String(array);
            if (!TextUtils.isEmpty(keyboard)) {
                if(itemBean.getMaxLength()==0) {
                    InputUtils.setInputFilters(view.et_content,new ContentFilter(keyboard));
                }else{
                    InputUtils.setInputFilters(view.et_content,new ContentFilter(keyboard),new InputFilter.LengthFilter(itemBean.getMaxLength()));
                }
            }else{
                if(itemBean.getMaxLength()!=0){
                    InputUtils.setInputFilters(view.et_content,new InputFilter.LengthFilter(itemBean.getMaxLength()));
                }
            }
        }else{
            if(itemBean.getMaxLength()!=0){
                InputUtils.setInputFilters(view.et_content,new InputFilter.LengthFilter(itemBean.getMaxLength()));
            }
        }

        data.setCheckInputAction(itemBean.getCheckInputAction());
        data.setKey(itemBean.getKey());
        data.setNotNull(itemBean.getNotNull());
        data.setType(itemBean.getType());
        this.view.show();
    }
}

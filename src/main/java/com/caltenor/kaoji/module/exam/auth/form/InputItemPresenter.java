/*
 * Drives one free-text row of the authentication form. bindData copies the item's title, hint,
 * colours, value, key and required flag into the presenter's own data and sets up input filters on
 * the edit field. Each text change, whether typed or set by bindData, copies the text into
 * data.value and passes it to the shared ExamAuthPresenter through saveValue.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.action.ContentFilter;
import app.action.InputUtils;

import com.caltenor.base.util.Base64Util;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.CommonInputView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class InputItemPresenter extends BaseSignPresenter<CommonInputView, AuthTextInfo.IdInfoBean.ItemBean, ExamAuthPresenter> {

    public InputItemPresenter(Context context, ExamAuthPresenter presenter, CommonInputView view) {
        super(context, presenter, view);
    }

    @Override
    protected void initView(CommonInputView view) {
        data = new AuthTextInfo.IdInfoBean.ItemBean();
        // The watcher is registered once, in initView. The setText calls in bindData also fire
        // it, so a bound value is copied and saved through the same path as typed input.
        this.view.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the stored value and the submit data follow each
                // keystroke rather than waiting for the field to lose focus.
                data.setValue(s.toString());
                saveValue();
            }
        });
    }

    @Override
    public void bindData(AuthTextInfo.IdInfoBean.ItemBean data) {
        super.bindData(data);
        this.data.setTitle(data.getTitle());
        this.view.tv_title.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            this.view.tv_title.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        this.data.setHint(data.getHint());
        this.view.et_content.setHint(data.getHint());
        this.data.setHintColor(data.getHintColor());
        if (!TextUtils.isEmpty(data.getHintColor())) {
            this.view.et_content.setHintTextColor(Color.parseColor(data.getHintColor().trim()));
        }

        this.data.setTxtColor(data.getTxtColor());
        if (!TextUtils.isEmpty(data.getTxtColor())) {
            this.view.et_content.setTextColor(Color.parseColor(data.getTxtColor().trim()));
        }
        this.data.setValue(data.getValue());
        // An empty or null value still calls setText(""), which clears any earlier text and also
        // fires the watcher.
        if (TextUtils.isEmpty(data.getValue())) {
            this.view.et_content.setText("");
        } else {
            this.view.et_content.setText(data.getValue());
            saveValue();
        }

        this.data.setMaxLength(data.getMaxLength());
        // The keyboard field is Base64 text. Once decoded, it is passed to ContentFilter as the
        // pattern for allowed input. If the field is empty, or decodes to an empty string, only
        // the length limit applies.
        if (!TextUtils.isEmpty(data.getKeyboard())) {
            byte[] decoded = Base64Util.decode(data.getKeyboard());
            String regexStr = new String(decoded);
            if (!TextUtils.isEmpty(regexStr)) {
                //按输入规则过滤
                if (data.getMaxLength() == 0) {
                    InputUtils.setInputFilters(this.view.et_content, new ContentFilter(regexStr));
                } else {
                    InputUtils.setInputFilters(this.view.et_content, new ContentFilter(regexStr), new InputFilter.LengthFilter(data.getMaxLength()));
                }
            } else {
                //设置最大长度
                if (data.getMaxLength() != 0) {
                    InputUtils.setInputFilters(this.view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
                }
            }
        } else {
            //设置最大长度
            if (data.getMaxLength() != 0) {
                InputUtils.setInputFilters(this.view.et_content, new InputFilter.LengthFilter(data.getMaxLength()));
            }
        }

        this.data.setKey(data.getKey());
        this.data.setNotNull(data.getNotNull());
        this.data.setType(data.getType());
        view.refresh();
    }

    /**
     * Writes to the submit data only while the field is valid, so clearing a required field leaves
     * its last saved value there. The button state is refreshed in both cases, so it can react to
     * the field becoming invalid.
     */
    private void saveValue() {
        if (isValid()) {
            presenter.getSubmitData().addProperty(data.getKey(), data.getValue());
        }
        presenter.refreshBtn1State();
    }

    @Override
    public boolean isValid() {
        // A notNull of 0 marks the field as optional, so it is always valid. Otherwise the field's
        // current text is trimmed first, so "  " counts as empty and is invalid.
        if (data.getNotNull() == 0) {
            return true;
        }
        return !TextUtils.isEmpty(view.et_content.getText().toString().trim());
    }
}

/*
 * One input row of the verification form, driven by an SmsConfigItemBean. bindConfig sets the
 * title, hint, colors, text, input type and max length, and binds the action button through
 * VerifyButton. A tap dispatches the button's ActionBean to the container's id. When the config
 * names a non-empty parent key, the parent field's value is first added to the action URL options
 * and the params are re-encoded. startCountdown disables the button and ticks once per second on a
 * static handler, then re-enables it after zero. validate checks emptiness and minimum length only
 * when the config is valid.
 */
package com.caltenor.kaoji.module.account.verifymobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.InputTypes;
import app.action.InputUtils;
import action.parse.ActionParser;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.Base64Util;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.CountDown;
import com.caltenor.kaoji.bean.SmsConfigItemBean;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MobileInputView implements View.OnClickListener {
    /**
     * Static, so every instance shares it. Removing all its callbacks stops the countdown of every
     * row, not only this one.
     */
    private static Handler handler = new Handler();
    private View rootView;
    private WeakReference<Context> contextRef;
    private TextView titleView;
    private EditText valueInput;
    private TextView actionButton;

    private SmsConfigItemBean smsConfig;

    private CountDown countDown;

    private VerifyFormContainer container;
    private VerifyButton countdownButton;
    private Gson gson;

    public MobileInputView(Context context, VerifyFormContainer container) {
        this.contextRef = new WeakReference<>(context);
        this.container = container;
        gson = new Gson();
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.verify_mobile_input_view, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        valueInput = (EditText) rootView.findViewById(R.id.et_value);
        actionButton = (TextView) rootView.findViewById(R.id.tv_btn);
        countdownButton = new VerifyButton(contextRef.get(), actionButton, this);
    }

    private boolean isValueEmpty() {
        String content = valueInput.getText().toString().trim();
        return TextUtils.isEmpty(content);
    }

    /**
     * Unlike isValueEmpty, the text is not trimmed here. smsConfig must be non-null, which
     * validate ensures through isConfigValid.
     */
    private boolean isValueTooShort() {
        String content = valueInput.getText().toString();
        return content.length() < smsConfig.getMinLength();
    }

    /**
     * Seconds left in the countdown, reset from countDown.getSeconds() each time startCountdown
     * runs.
     */
    private int remainingSeconds = 60;

    private void updateCountText(int downTime) {
        if (countDown == null) {
            return;
        }
        // Zero restores the default text. Any other value is formatted into the ticking text; for
        // example, 5 fills the format's placeholder with 5.
        if (downTime == 0) {
            actionButton.setText(countDown.getDefaultTxt());
        } else {
            actionButton.setText(String.format(countDown.getTickingTxt(), downTime));
        }
    }

    public boolean validate() {
        // Without a valid config the row always passes validation.
        if (isConfigValid()) {
            if (isValueEmpty() || isValueTooShort()) {
                ToastManager.getInstance().showMessage(smsConfig.getHint());
                return false;
            }
        }
        return true;
    }

    public String getConfigKey() {
        return smsConfig == null ? null : smsConfig.getKey();
    }

    public View getRootView() {
        return rootView;
    }

    public String getInputText() {
        return valueInput.getText().toString();
    }

    public boolean isConfigValid() {
        return smsConfig != null && smsConfig.isNotNull();
    }

    public void cancelCountdown() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        if (smsConfig == null) {
            return;
        }
        // The ActionBean is read from the tag_key view tag. With no tag, nothing is dispatched.
        Object tag = v.getTag(R.id.tag_key);
        if (tag == null) {
            return;
        }
        // handle action
        ActionBean actionBean = (ActionBean) tag;
        String relatedToKey = smsConfig.getParentKey();
        // There are three cases. A null parent key dispatches at once. An empty parent key marks
        // this row as the number field, which must not be blank. A non-empty key needs the parent
        // field to hold a value.
        if (relatedToKey != null) {
            if (TextUtils.isEmpty(relatedToKey)) { // 验证手机号
                // 验证手机号有效性
                if (isValueEmpty()) {
                    ToastManager.getInstance().showMessage(smsConfig.getHint());
                    return;
                }
            } else { // 短信取号
                String parentValue = container.getValue(relatedToKey);
                // 验证手机号有效性
                if (TextUtils.isEmpty(parentValue)) {
                    // An empty parent value stops the tap silently, with no toast.
                    return;
                } else {
                    if ("url".equals(actionBean.getType())) {
                        ActionUrl actionUrl = ActionParser.getInstance().parseActionUrl(actionBean.getParams());
                        if (actionUrl != null) {
                            Map<String, String> options = actionUrl.getOptions();
                            if (options != null) {
                                // For example, a parent key "phone" whose field holds "555" adds
                                // phone=555 to the options sent with the action.
                                options.put(relatedToKey, parentValue);
                            }
                        }
                        // The modified action URL is written back as Base64 of its Gson JSON, so
                        // the dispatcher sees the added option.
                        actionBean.setParams(Base64Util.encode(gson.toJson(actionUrl).getBytes()));
                    }
                }
            }
        }
        // The container id becomes the event target that the presenter compares with its hashCode.
        ActionDispatcher.dispatchAction(actionBean, container.getId());
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace with 3 seconds: the button shows 3, 2, 1 and then the default text at 0. The
            // count then drops to -1, so the loop stops and the button is enabled again.
            updateCountText(remainingSeconds);
            remainingSeconds--;
            if (remainingSeconds < 0) {
                handler.removeCallbacksAndMessages(null);
                countdownButton.setButtonEnabled(true);
            } else {
                // 延迟1S后再次进行
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 绑定短信验证码配置
     */
    public void bindConfig(SmsConfigItemBean verifyConfig) {
        if (verifyConfig == null) {
            return;
        }
        this.smsConfig = verifyConfig;
        this.countDown = smsConfig.getCountDown();
        titleView.setText(verifyConfig.getTitle());
        if (!TextUtils.isEmpty(verifyConfig.getTitleColor())) {
            titleView.setTextColor(Color.parseColor(verifyConfig.getTitleColor().trim()));
        }

        valueInput.setHint(verifyConfig.getHint());
        if (!TextUtils.isEmpty(verifyConfig.getHintColor())) {
            valueInput.setHintTextColor(Color.parseColor(verifyConfig.getHintColor().trim()));
        }
        if (!TextUtils.isEmpty(verifyConfig.getValueColor())) {
            valueInput.setTextColor(Color.parseColor(verifyConfig.getValueColor().trim()));
        }
        // A null or empty value clears the field.
        valueInput.setText(TextUtils.isEmpty(verifyConfig.getValue()) ? "" : verifyConfig.getValue());
        valueInput.setInputType(InputTypes.inputType(verifyConfig.getType()));
        // -1 means no length limit, so no filter is added.
        if (verifyConfig.getMaxLength() != -1) {
            InputUtils.setInputFilters(valueInput, new InputFilter.LengthFilter(verifyConfig.getMaxLength()));
        }
        countdownButton.bind(verifyConfig.getBtn());
    }

    public void startCountdown() {
        // Without countdown config nothing ticks and the button stays enabled.
        if (countDown == null) {
            return;
        }
        remainingSeconds = countDown.getSeconds();
        countdownButton.setButtonEnabled(false);
        // post rather than postDelayed, so the first tick shows the full count at once.
        handler.post(tickRunnable);
    }
}
